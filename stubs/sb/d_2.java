// Stand-in for Firebase App Check under its obfuscated name (Firebase is not served): its token storage.
package sb;

public final class d_2 {
    public final i_2 e;

    public d_2(i_2 storage) {
        this.e = storage;
    }
}
