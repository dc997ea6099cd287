// Stand-in for the Twitter kit's User model under its obfuscated name (the kit is not served): T1 is the address of
// the profile image.
package nm;

public final class s_2 {
    public String T1;
}
