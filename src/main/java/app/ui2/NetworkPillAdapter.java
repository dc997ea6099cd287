/*
 * Shows one pill per Network constant in declaration order and reports taps to the callback
 * instead of changing the selection itself. The highlight follows whatever selectedNetwork holds
 * at each bind.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import friends.FriendsSourceCallback;

import soltator.web.app.R;

/** The row of social network pills; tapping one selects it, tapping the selected one clears it. */
public final class NetworkPillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public enum Network {
        FACEBOOK(R.string.facebook), GOOGLE(R.string.google), TWITTER(R.string.twitter);

        public final int titleRes;

        Network(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    public final FriendsSourceCallback callback;
    public Network selectedNetwork;
    /** Hidden while a name search shows its results. */
    public boolean hidden;

    public NetworkPillAdapter(FriendsSourceCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Reporting zero rows empties the list but keeps selectedNetwork as it was.
        return hidden ? 0 : Network.values().length;
    }

    public void hide() {
        hidden = true;
        // The redraw is needed because only the count changes; without it the pills would stay on
        // screen.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.network_pill_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions map straight onto enum order: 0 is FACEBOOK, 1 is GOOGLE and 2 is TWITTER.
        Network network = Network.values()[position];
        TextView pill = (TextView) holder.itemView;
        pill.setText(network.titleRes);
        pill.setSelected(network == selectedNetwork);
        // Tapping the selected pill reports null, and tapping any other pill reports its own
        // network. The network is captured per bind, so a recycled pill reports the network it now
        // shows.
        pill.setOnClickListener(v -> callback.onNetworkSelected(network == selectedNetwork ? null : network));
    }
}
