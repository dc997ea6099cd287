// Stand-in for a Firebase result holder under its obfuscated name: b is the value it carries.
package ce;

public final class a_2 {
    public final Object b;

    public a_2(Object b) {
        this.b = b;
    }
}
