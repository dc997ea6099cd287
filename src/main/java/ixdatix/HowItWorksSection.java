package ixdatix;

import android.content.Context;

/** The club signup's FAQ section; its taste profile answer opens the taste profile setup. */
public class HowItWorksSection {
    public final Context context;
    public final long clubId;

    public HowItWorksSection(Context context, long clubId) {
        this.context = context;
        this.clubId = clubId;
    }
}
