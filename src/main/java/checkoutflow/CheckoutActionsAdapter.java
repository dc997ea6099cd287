/*
 * Lists the checkout action rows from listeners, one row per action showing its title. It also
 * picks the action that pays: the first in list order whose isPayment is true, or a built-in card
 * payment action when there is none. The list is mutable, so RecyclerView must be notified of
 * changes for the rows to refresh.
 */
package checkoutflow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltator.checkout.R;

import java.util.ArrayList;
import java.util.List;

import payment.CardPaymentAction;
import payment.CheckoutAction;

/** The checkout screen's action rows; the first payment row among them pays, else the card. */
public final class CheckoutActionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public long cartId;
    public final List<CheckoutAction> listeners = new ArrayList<>();
    /**
     * Created once per adapter and returned whenever listeners holds no payment action, including
     * when the list is empty.
     */
    public final CheckoutAction cardPayment = new CardPaymentAction();

    public CheckoutAction getCheckoutListener() {
        for (CheckoutAction action : listeners) {
            if (action.isPayment()) {
                return action;
            }
        }
        return cardPayment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_action, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.checkout_action_title)).setText(listeners.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return listeners.size();
    }
}
