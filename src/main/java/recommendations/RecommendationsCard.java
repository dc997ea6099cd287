/*
 * A profile section that shows at most one row: a titled card holding a nested vertical list of
 * adventures. When that row is created, the inner adapters take the current cards and extraCards
 * lists, and the nested list shows cards when it has any, otherwise extraCards. Each entry is cast
 * to UserAdventure and shown as text built from its adventure id. The lists must therefore be
 * assigned before onCreateViewHolder runs, since that is the only point where they reach the inner
 * adapters.
 */
package recommendations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.databasemanager.models.UserAdventure;

import java.util.Collections;
import java.util.List;

import app.binder.ProfileBaseAdapter;

import soltator.web.app.R;

/** The profile's adventures card: the adventures in progress (cards) and the others to try (extraCards). */
public final class RecommendationsCard extends ProfileBaseAdapter {
    public final Context context;
    public final long userId;
    /**
     * Both lists start as the shared empty list, so getItemCount returns 0 and hides the card
     * until data is assigned.
     */
    public List cards = Collections.EMPTY_LIST;
    public List extraCards = Collections.EMPTY_LIST;
    public CardsAdapter cardsAdapter = new CardsAdapter();
    public CardsAdapter extraAdapter = new CardsAdapter();

    /** A row per adventure. */
    public static final class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List items = Collections.EMPTY_LIST;

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every item must be a UserAdventure, or this cast throws ClassCastException.
            UserAdventure adventure = (UserAdventure) items.get(position);
            ((TextView) holder.itemView).setText(holder.itemView.getContext().getString(R.string.adventure_x, adventure.getAdventure_id()));
        }
    }

    public RecommendationsCard(ProfileSectionHost host, Context context, long userId) {
        super(host);
        this.context = context;
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when both lists are empty, which hides the card; otherwise it returns a single
        // row that holds the whole nested list.
        return cards.isEmpty() && extraCards.isEmpty() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friends_section_item, parent, false);
        ((TextView) view.findViewById(R.id.title)).setText(R.string.adventures);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // Only the list references are copied here, so assigning new lists to cards or extraCards
        // later does not reach a row that already exists.
        cardsAdapter.items = cards;
        extraAdapter.items = extraCards;
        // cards wins whenever it is non-empty; extraCards is shown only when cards is empty.
        list.setAdapter(cards.isEmpty() ? extraAdapter : cardsAdapter);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Nothing is bound per position, because the row's content is fully set up when it is created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
