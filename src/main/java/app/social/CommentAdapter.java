/*
 * Shows the comments as two-line rows, with the author's alias above the comment text, and makes
 * only the signed-in user's own comments clickable. The comments list belongs to the adapter and
 * is filled in place, and the row count follows its size. A tap on an own row goes to a
 * DispatchingClickListener that holds this adapter and the comment.
 */
package app.social;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.CoreApplication;
import com.soltator.restmanager.jsonModels.CommentBasic;

import java.util.ArrayList;
import java.util.List;

import app.callbacks2.DispatchingClickListener;

/** The comments under a post, each with its author; a tap on an own comment tells the comments screen (DispatchingClickListener 14). */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /** The comments screen, told of a tapped comment. */
    public Object listener;
    public final List<CommentBasic> comments = new ArrayList<>();

    public CommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's two-line list layout supplies the text1 and text2 views bound below.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentBasic comment = comments.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(comment.user != null ? comment.user.getAlias() : null);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(comment.comment);
        // The id is checked for null before the comparison, so a comment with a user but no id
        // counts as not own.
        boolean own = comment.user != null && comment.user.getId() != null && comment.user.getId() == CoreApplication.getCurrentUserId();
        // The listener and clickability are set on every bind, so a recycled row never keeps the
        // click handler of an earlier own comment.
        holder.itemView.setOnClickListener(own ? new DispatchingClickListener(14, this, comment) : null);
        holder.itemView.setClickable(own);
    }
}
