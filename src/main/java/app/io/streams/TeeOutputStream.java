/*
 * Duplicates every write, flush and close to two streams, always to first and then to second.
 */
package app.io.streams;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An {@link OutputStream} that allows duplicating output to another stream.
 */
public final class TeeOutputStream extends OutputStream {
  public OutputStream first;

  public OutputStream second;

  public TeeOutputStream(FilterOutputStream first, OutputStream second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public void close() throws IOException {
    // If first.close() throws, second is never closed; the same holds for flush and every write,
    // where second is reached only after first succeeds.
    first.close();
    second.close();
  }

  @Override
  public void flush() throws IOException {
    first.flush();
    second.flush();
  }

  @Override
  public void write(int i) throws IOException {
    first.write(i);
    second.write(i);
  }

  @Override
  public void write(byte[] bytes) throws IOException {
    first.write(bytes);
    second.write(bytes);
  }

  @Override
  public void write(byte[] bytes, int offset, int length) throws IOException {
    first.write(bytes, offset, length);
    second.write(bytes, offset, length);
  }
}
