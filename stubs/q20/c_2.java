package q20;

import app.log.DelegatingLogger;

/**
 * Stand-in for SLF4J's SubstituteLoggingEvent under its obfuscated name: a call recorded before a
 * logging backend was bound, with the logger it was made on. The level is the name of the logger
 * method that was called.
 */
public final class c_2 implements b_2 {
    public final String level;
    public final DelegatingLogger logger;
    public final String message;
    public final Throwable throwable;
    public final long timeStamp;

    public c_2(String level, DelegatingLogger logger, String message, Throwable throwable, long timeStamp) {
        this.level = level;
        this.logger = logger;
        this.message = message;
        this.throwable = throwable;
        this.timeStamp = timeStamp;
    }

    @Override
    public String getLevel() {
        return level;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }
}
