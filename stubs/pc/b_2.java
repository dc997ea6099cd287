// Stand-in for Firebase components' EventHandler under its obfuscated name (Firebase is not served).
package pc;

public interface b_2 {
    void a(a_2 event);
}
