// Stand-in for Room's query callback holder under its obfuscated name (its members were stripped by R8).
package g4;

public final class k_2 {
}
