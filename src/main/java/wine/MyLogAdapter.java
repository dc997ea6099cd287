package wine;

import androidx.fragment.app.Fragment;

/** The user's log of wines; a wine opens its page or its related vintages. */
public class MyLogAdapter {
    public final Fragment fragment;

    public MyLogAdapter(Fragment fragment) {
        this.fragment = fragment;
    }
}
