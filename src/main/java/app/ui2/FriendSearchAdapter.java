package app.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.restmanager.models.UserBackend;

import java.util.ArrayList;
import java.util.List;

import app.orders.ui.AsyncHelper;

/** Users found by the friend search; each row's button follows, requests or stops following. */
public class FriendSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    public final List<Item> items = new ArrayList<>();

    public FriendSearchAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static final class Item {
        public final UserBackend user;

        public Item(UserBackend user) {
            this.user = user;
        }
    }

    /** A row's button. */
    public final class ItemClickHandler implements View.OnClickListener {
        public final FriendSearchAdapter outer = FriendSearchAdapter.this;
        public final Item item;

        public ItemClickHandler(Item item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            AsyncHelper.run(context, new MultiActionCallback(0, this, view));
        }
    }

    @Override public int getItemCount() { return items.size(); }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new Button(parent.getContext())) { };
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        Button button = (Button) holder.itemView;
        button.setText(item.user.getAlias());
        button.setOnClickListener(new ItemClickHandler(item));
    }
}
