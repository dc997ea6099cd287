package q20;

/** Stand-in for SLF4J's LoggingEvent under its obfuscated name: one recorded logging call. */
public interface b_2 {
    String getLevel();

    String getMessage();

    Throwable getThrowable();

    long getTimeStamp();
}
