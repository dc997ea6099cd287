/*
 * Shows a fixed array of strings as a list, one inflated simple_list_item_1 row per string. The
 * item count is the array's length, and the adapter never changes the array.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A list of short messages, one a row. */
public final class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final Context context;
    final String[] messages;

    public MessagesAdapter(Context context, String[] messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a single TextView, which onBindViewHolder relies on
        // when it casts itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(messages[position]);
    }

    @Override
    public int getItemCount() {
        return messages.length;
    }
}
