// Stand-in for Play Integrity's integrity manager under its obfuscated name (Play Integrity is not served): there is
// no integrity service, so every token request fails.
package oa;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 {
    public Task a(e_2 request) {
        return Tasks.forException(new IllegalStateException("no integrity service"));
    }
}
