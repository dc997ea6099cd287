// Stand-in for a BouncyCastle-like object identifier under its obfuscated name (app/util/AppUtils
// builds one from a dotted string); only what android/support/v4/media/f_2 calls.
package fy;

public class o_2 {
    private final StringBuilder id;

    public o_2(String id) {
        this.id = new StringBuilder(id);
    }

    /** Appends a branch to this identifier: "1.2" with u("3") becomes "1.2.3". */
    public void u(String branch) {
        id.append('.').append(branch);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
