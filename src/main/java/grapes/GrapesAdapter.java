package grapes;

import android.content.Context;

/** A list of grapes; a grape opens its page. */
public class GrapesAdapter {
    public final Context context;

    public GrapesAdapter(Context context) {
        this.context = context;
    }
}
