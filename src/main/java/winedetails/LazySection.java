package winedetails;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A wine page section whose content is shown once its data is ready (DispatchRunnable 17). */
public final class LazySection {
    public boolean ready;
    public View content;

    /** Shows the content once the section is ready. */
    public void show() {
        if (ready && content != null) {
            content.setVisibility(View.VISIBLE);
        }
    }

    /** The section's layout: the container the content goes into. */
    public static final class Binding {
        public final ViewGroup container;

        public Binding(ViewGroup container) {
            this.container = container;
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public ViewHolder(Binding binding) {
            super(binding.container);
            this.binding = binding;
        }
    }
}
