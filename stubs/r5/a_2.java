// Stand-in for the Twitter kit's Result (obfuscated name): b is the data.
package r5;

public class a_2 {
    public final Object b;

    public a_2(Object data) {
        this.b = data;
    }
}
