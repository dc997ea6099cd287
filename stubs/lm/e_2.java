// Stand-in for the Twitter kit's OkHttp helper under its obfuscated name (the kit is not served): a() the
// certificate pinner of its client (OkHttp's default: no pins).
package lm;

import okhttp3.CertificatePinner;

public final class e_2 {
    public static CertificatePinner a() {
        return CertificatePinner.DEFAULT;
    }
}
