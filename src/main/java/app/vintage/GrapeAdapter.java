package app.vintage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The grapes of a wine; a row opens the grape's page. */
public class GrapeAdapter {
    public static class GrapeRowHolder extends RecyclerView.ViewHolder {
        public GrapeRowHolder(View itemView) {
            super(itemView);
        }
    }
}
