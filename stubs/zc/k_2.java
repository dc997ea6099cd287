// Stand-in for a Firebase broadcast receiver under its obfuscated name (Firebase is not served).
package zc;

import android.content.Intent;

public interface k_2 {
    void a(Intent intent);
}
