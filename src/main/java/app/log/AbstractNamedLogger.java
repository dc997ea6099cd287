/*
 * Makes toString return the class name followed by the logger name in parentheses, e.g.
 * app.log.NopLogger(NOP).
 */
package app.log;

public abstract class AbstractNamedLogger extends NamedLoggerBase {

  private static final long serialVersionUID = 9044267456635152283L;

  @Override
  public final String toString() {
    return getClass().getName() + "(" + getName() + ")";
  }
}
