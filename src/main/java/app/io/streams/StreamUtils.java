/*
 * Reads a stream either into a caller's buffer up to a byte count or into a new array until the
 * stream ends.
 */
package app.io.streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Utility functions for working with Streams.
 */
public final class StreamUtils {
  /**
   * read may return fewer bytes than asked, so this loops; the total returned is below length only
   * at end of stream, e.g. length 10 with 6 bytes left gives 6.
   */
  public static int readFully(InputStream input, byte[] buffer, int offset, int length)
      throws IOException {
    int bytesRead = 0;
    while (bytesRead < length) {
      int read = input.read(buffer, offset + bytesRead,
          length - bytesRead);
      if (read < 0) {
        break;
      }
      bytesRead += read;
    }

    return bytesRead;
  }

  /**
   * Copies in 4096-byte chunks until read returns -1; an empty stream gives an empty array.
   */
  public static byte[] readAllBytes(InputStream inputStream) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    while (true) {
      int read = inputStream.read(buffer, 0, buffer.length);
      if (read < 0) {
        break;
      }
      bos.write(buffer, 0, read);
    }

    return bos.toByteArray();
  }
}
