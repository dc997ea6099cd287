// Stand-in for Play Integrity's token request under its obfuscated name (Play Integrity is not served): a nonce and the
// cloud project number.
package oa;

public final class e_2 {
    public final String nonce;
    public final Long cloudProjectNumber;

    public e_2(String nonce, Long cloudProjectNumber) {
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
    }
}
