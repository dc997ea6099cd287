package app.callbacks2;

import android.view.View;

/**
 * R8-merged click listener of the app's own code, the action picked by kind. Kind 1 is the wine club
 * container of a profile header before its club is known: the click is taken and nothing opens (the
 * header replaces it with the join or subscription listener once the club is bound).
 */
public final class ContainerClickListener implements View.OnClickListener {
    public final int kind;

    public ContainerClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
