/*
 * Holds one share target's row, with the sharer it stands for and the listener a tap on it reports
 * to.
 */
package sharing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A share target row; a tap picks it. */
public class SharerViewHolder extends RecyclerView.ViewHolder {
    public final String sharer;
    public final Listener listener;

    public interface Listener {
        /**
         * Receives the sharer string stored in the holder that was tapped.
         */
        void selectSharer(String sharer);
    }

    public SharerViewHolder(View itemView, String sharer, Listener listener) {
        super(itemView);
        this.sharer = sharer;
        this.listener = listener;
    }
}
