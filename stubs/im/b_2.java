// Stand-in for the Twitter kit's Callback (obfuscated name): a(exception) on failure, b(result) on success.
package im;

public abstract class b_2<T> {
    public abstract void a(y8.c_2 exception);

    public abstract void b(r5.a_2 result);
}
