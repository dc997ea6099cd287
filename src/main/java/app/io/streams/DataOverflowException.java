package app.io.streams;

import java.io.IOException;

/**
 * Thrown when data is bigger than expected.
 */
public final class DataOverflowException extends IOException {
  /**
   * The message is always the fixed text "Data Overflow", so a caller cannot add sizes or other
   * detail to it.
   */
  public DataOverflowException() {
    super("Data Overflow");
  }
}
