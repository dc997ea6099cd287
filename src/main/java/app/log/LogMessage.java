/*
 * Holds one logging call's message, optional throwable and arguments as public mutable fields.
 */
package app.log;

/**
 * Represents a logging call.
 */
public final class LogMessage {

  public String message;
  public Throwable throwable;
  public Object[] argArray;

  public LogMessage(String message, Throwable throwable, Object[] argArray) {
    this.message = message;
    this.throwable = throwable;
    this.argArray = argArray;
  }
}
