// Stand-in for the Compose runtime's MutableState under its obfuscated name (app/util/AppUtils).
package g0;

public interface k1_2 {
    Object getValue();

    void setValue(Object value);
}
