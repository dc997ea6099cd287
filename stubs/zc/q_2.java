// Stand-in for a Firebase callable under its obfuscated name (Firebase is not served).
package zc;

public interface q_2 {
    Object a() throws Exception;
}
