package app.tasks;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** ResourcesCompat's font lookup under the name the app uses. */
public final class FontResources {
    private FontResources() {
    }

    public static Typeface getFont(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
