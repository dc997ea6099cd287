/*
 * Holds what a cart's ice-pack row needs: the activity, the cart's id, the cart adapter and
 * whether ice packs are mandatory, which isMandatory reports. Its view holder takes the checkbox
 * as an argument rather than finding it in the row.
 */
package cart;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import util.CartAdapter;

/** A cart's ice-pack row: optional ice packs toggle, mandatory ones only tell their bottle ceiling. */
public class IcePackSection {
    public final Activity activity;
    public final long cartId;
    public final CartAdapter cartAdapter;
    public final boolean mandatory;

    public IcePackSection(Activity activity, long cartId, CartAdapter cartAdapter, boolean mandatory) {
        this.activity = activity;
        this.cartId = cartId;
        this.cartAdapter = cartAdapter;
        this.mandatory = mandatory;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public static class IcePackViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public IcePackViewHolder(View itemView, CheckBox checkBox) {
            super(itemView);
            this.checkBox = checkBox;
        }
    }
}
