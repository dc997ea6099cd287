/*
 * Binds a merchant header view for one cart. The constructor looks up the six child views once.
 * bindCart then resets the logo, name and links to a blank state and fills in the logo, name,
 * country with its flag, and the terms, impressum and addresses links from the cart's merchant.
 * The header is hidden when the cart has no merchant or the merchant is marked hidden. Clicks on
 * the terms link go through ActionClickListener action 0, which reads cart.merchant.tos_url back
 * from this holder.
 */
package app.ui.listeners;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltator.checkout.R;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.CartItemBackend;
import com.soltator.views.PicassoHelper;
import com.soltator.views.ViewUtils;

import com.squareup.picasso.RequestCreator;

import app.orders.ui.CountryUtils;

public final class MerchantHeaderHolder {
    public final ImageView logoView;
    public final TextView nameView;
    public final TextView countryView;
    public final TextView impressumView;
    public final TextView termsView;
    public final TextView addressView;
    public final View root;
    /**
     * Cart whose merchant is shown. The terms click reads its tos_url back later, so it must be
     * the same cart that was bound.
     */
    public final CartBackend cart;
    /**
     * Context used for flag drawables and, through the terms click, for starting the browser
     * intent.
     */
    public final Context context;

    public MerchantHeaderHolder(Context context, CartBackend cart, View root) {
        this.context = context;
        this.cart = cart;
        this.root = root;
        logoView = (ImageView) root.findViewById(R.id.merchant_logo);
        nameView = (TextView) root.findViewById(R.id.merchant_name);
        countryView = (TextView) root.findViewById(R.id.merchant_country);
        impressumView = (TextView) root.findViewById(R.id.merchant_impressum);
        termsView = (TextView) root.findViewById(R.id.merchant_terms_and_conditions);
        addressView = (TextView) root.findViewById(R.id.producer_and_importer_addresses);
    }

    public final void bindCart() {
        // Resetting first means a reused view does not keep the previous merchant's logo, name or
        // links.
        logoView.setImageResource(R.drawable.thumbnail_placeholder_square);
        nameView.setText((CharSequence) null);
        impressumView.setVisibility(View.GONE);
        termsView.setVisibility(View.GONE);
        addressView.setVisibility(View.GONE);
        if (cart.merchant != null && !cart.merchant.hidden) {
            root.setVisibility(View.VISIBLE);
            // Each level of the image chain is null-checked. Without a medium_square variation,
            // the placeholder set above stays.
            if (cart.merchant.image != null && cart.merchant.image.variations != null && cart.merchant.image.variations.medium_square != null) {
                // Load the merchant logo with placeholder and profile image transformation
                RequestCreator request = imaging.PicassoInstance.get().picasso.load(cart.merchant.image.variations.medium_square);
                request.placeholder(R.drawable.thumbnail_placeholder_square);
                request.error(R.drawable.thumbnail_placeholder_square);
                request.noFade();
                request.fit();
                request.centerInside();
                request.transform(PicassoHelper.profileImageTransformation);
                request.into(logoView, null);
            }
            if (!TextUtils.isEmpty(cart.merchant.getName())) {
                nameView.setText(cart.merchant.getName());
            }
            // Each link is shown and wired only when its URL exists; otherwise the GONE state set
            // above stays.
            if (cart.merchant.impressum_url != null) {
                impressumView.setVisibility(View.VISIBLE);
                impressumView.setOnClickListener(new com.facebook.d_2(this, 26));
            }
            if (cart.merchant.tos_url != null) {
                termsView.setVisibility(View.VISIBLE);
                termsView.setOnClickListener(new ActionClickListener(this, 0));
            }
            if (cart.merchant.getCountry() != null) {
                countryView.setText(CountryUtils.getCountryName(cart.merchant.getCountry()));
                countryView.setCompoundDrawablesWithIntrinsicBounds(ViewUtils.getCountryFlagDrawable(context, cart.merchant.getCountry()), null, null, null);
            }
            if (cart.items != null) {
                // Show the addresses link if any item has a producer or importer address
                for (CartItemBackend cartItemBackend : cart.items) {
                    // An item counts when it has a price with a non-empty importer or producer
                    // address. The first such item shows the link and ends the method, so the
                    // listener is set only once.
                    if (cartItemBackend.price != null && (!TextUtils.isEmpty(cartItemBackend.price.importer_address) || !TextUtils.isEmpty(cartItemBackend.price.producer_address))) {
                        addressView.setVisibility(View.VISIBLE);
                        addressView.setOnClickListener(new com.stripe.android.paymentsheet.f_2(this, 27));
                        return;
                    }
                }
                return;
            }
            return;
        }
        // Reached only when the merchant is null or hidden, since every path inside the visible
        // branch returns.
        root.setVisibility(View.GONE);
    }
}
