package sections;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binder.ProfileBaseAdapter;

/** A section of a detail page that shows nothing until the page gives it content. */
public class PlaceholderSection extends ProfileBaseAdapter {
    public PlaceholderSection(ProfileSectionHost host) {
        super(host);
    }

    /** A row of one line of text. */
    public static RecyclerView.ViewHolder textRow(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    public static void setText(RecyclerView.ViewHolder holder, CharSequence text) {
        ((TextView) holder.itemView).setText(text);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return textRow(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
