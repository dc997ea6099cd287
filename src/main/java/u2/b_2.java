package u2;

import androidx.core.content.ContextCompat;

/** androidx's ContextCompat under its obfuscated name (getColor, startActivity, ...). */
public final class b_2 extends ContextCompat {
    private b_2() {
    }
}
