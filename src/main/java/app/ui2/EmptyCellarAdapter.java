package app.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binder.ProfileBaseAdapter;

import soltator.web.app.R;

/** The profile card shown while the user has no wine styles yet: a hint to scan or search. */
public final class EmptyCellarAdapter extends ProfileBaseAdapter {
    public EmptyCellarAdapter(ProfileSectionHost host) {
        super(host);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.friends_card_item, parent, false);
        view.setText(R.string.empty_cellar_hint);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
