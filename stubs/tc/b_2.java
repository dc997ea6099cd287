// Stand-in for Firebase components' Provider under its obfuscated name (Firebase is not served).
package tc;

public interface b_2 {
    Object get();
}
