package l4;

import java.io.Closeable;

/**
 * Stand-in for androidx.sqlite's SupportSQLiteProgram under the obfuscated name the app's code uses
 * (l4.c_2): binds values to 1-based parameter indexes. Only the members app.dispatch2 implements.
 */
public interface c_2 extends Closeable {
    /** Binds NULL. */
    void B0(int index);

    /** Binds a string. */
    void q(int index, String value);

    /** Binds a blob. */
    void q0(int index, byte[] value);

    /** Binds a long. */
    void t(int index, long value);

    @Override
    void close();
}
