package util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A cart's rows; it keeps whether the ice packs are wanted. */
public class CartAdapter {
    public boolean icePacksAccepted;

    public void onIcePacksChanged(boolean accepted) {
        icePacksAccepted = accepted;
    }

    /** The cart's merchant rows; a merchant opens its wines. */
    public static class CartZipCodeHelper {
        public final Context context;

        public CartZipCodeHelper(Context context) {
            this.context = context;
        }

        public static class MerchantViewHolder extends RecyclerView.ViewHolder {
            public Long merchantId;

            public MerchantViewHolder(View itemView) {
                super(itemView);
            }

            public Long getMerchantId() {
                return merchantId;
            }
        }
    }
}
