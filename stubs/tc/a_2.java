// Stand-in for Firebase components' Deferred under its obfuscated name (Firebase is not served): its handler
// gets the provider once one is set.
package tc;

public interface a_2 {
    interface a_3 {
        void c(b_2 provider);
    }
}
