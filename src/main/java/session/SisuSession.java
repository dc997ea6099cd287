package session;

/** One run of a sign-in/sign-up screen (a new one each time the screen is created). */
public final class SisuSession {
}
