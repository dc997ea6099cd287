package p20;

import java.util.Date;

/**
 * Stand-in for SLF4J's Logger under the obfuscated name the app's code uses (p20.b_2); only the
 * members that app/log calls. a, b and c are logging levels whose real names were lost.
 */
public interface b_2 {
    void a(String msg);

    void b(String msg);

    void c(String msg);

    void debug(String msg);

    void error(String msg, Throwable t);

    void f(Date timestamp, String msg);

    void info(String msg);
}
