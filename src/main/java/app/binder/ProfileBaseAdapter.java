package app.binder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A section of a sectioned list (a profile card): its rows, holders and binding. */
public abstract class ProfileBaseAdapter implements contracts.RefreshableAdapter {
    /** The list the section is shown in. */
    public interface ProfileSectionHost {
        void notifyDataSetChanged();
    }

    public final ProfileSectionHost sectionHost;

    protected ProfileBaseAdapter(ProfileSectionHost sectionHost) {
        this.sectionHost = sectionHost;
    }

    public abstract int getItemCount();

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    /** Redraws the list with this section's current rows. */
    public void refresh() {
        sectionHost.notifyDataSetChanged();
    }
}
