package orders;

/** Process-wide registration state. */
public final class RegistrationFlags {
    /** Set once a new user has been created in this process. */
    public static volatile boolean userCreated;

    private RegistrationFlags() {
    }
}
