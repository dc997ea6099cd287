/*
 * Discards every logging call; the shared INSTANCE is what a disabled DelegatingLogger forwards
 * to, and getName always returns NOP.
 */
package app.log;

import java.util.Date;

public final class NopLogger extends AbstractNamedLogger {
  public static final NopLogger INSTANCE = new NopLogger();
  private static final long serialVersionUID = -517220405410904473L;

  @Override
  public void a(String msg) {
  }

  @Override
  public void b(String msg) {
  }

  @Override
  public void c(String msg) {
  }

  @Override
  public void debug(String msg) {

  }

  @Override
  public void error(String msg, Throwable t) {

  }

  @Override
  public void f(Date timestamp, String msg) {

  }

  @Override
  public String getName() {
    return "NOP";
  }

  @Override
  public void info(String msg) {
  }
}
