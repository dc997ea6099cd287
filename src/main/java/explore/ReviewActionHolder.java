package explore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A search result's review row; a tap goes to its listener. */
public class ReviewActionHolder extends RecyclerView.ViewHolder {
    public Object listener;

    public ReviewActionHolder(View itemView) {
        super(itemView);
    }
}
