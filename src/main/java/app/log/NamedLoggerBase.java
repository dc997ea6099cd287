package app.log;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class NamedLoggerBase implements p20.b_2, Serializable {

  private static final long serialVersionUID = 7535258609338176893L;

  /**
   * The name of this Logger instance.
   */
  public String name;

  /**
   * Return the name of this <code>Logger</code> instance.
   */
  public String getName() {
    return name;
  }

  /**
   * Replaces a deserialized instance with the logger looked up by its name.
   */
  public Object readResolve() throws ObjectStreamException {
    // Deserialization returns the logger that p20.c_2.c gives for this name, not the copy read
    // from the stream. The name must therefore match on both sides.
    return p20.c_2.c(getName());
  }
}
