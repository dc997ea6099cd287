package users;

/** A social profile of the user: the picture to show as the avatar. */
public final class UserDetails {
    public String avatarUrl;
}
