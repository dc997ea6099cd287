/*
 * Groups the order confirmation screen's views so callers reach each one by field rather than by
 * lookup. The scroll view is the root, and three fields are nested bindings for the delivery and
 * payment, local pickup and merchant cards. Every field is final and set once in the constructor,
 * which takes its arguments in the order the fields are declared.
 */
package checkoutbindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltator.views.FancyPriceView;
import com.soltator.views.SpannableTextView;
import com.soltator.views.databinding.CartSummaryBinding;

/** The order confirmation screen (activity_order_confirmation.xml). */
public final class ActivityOrderConfirmationBinding {
    /**
     * getRoot hands back this view and nothing else, so it is the one view that stands for the
     * whole screen.
     */
    public final ScrollView root;
    public final FancyPriceView addCellar;
    public final TextView addCellarTitle;
    public final FancyPriceView addedCellar;
    public final CartSummaryBinding cartSummary;
    public final FrameLayout confettiContainer;
    public final SpannableTextView contact;
    /**
     * Each sub-binding keeps its own views, so a card's inner views are reached through these
     * fields rather than through fields here.
     */
    public final ContentDeliveryPaymentBinding contentDeliveryPayment;
    public final ContentLocalPickupBinding contentLocalPickup;
    public final ContentMerchantSectionBinding contentMerchantSection;
    public final TextView email;
    public final ConstraintLayout loading;
    public final TextView orderComplete;
    public final TextView orderNumber;
    public final TextView orderSummary;
    public final CardView orderSummaryContainer;
    public final FancyPriceView returnProfile;
    public final TextView thankYou;
    public final CardView thankYouContainer;

    /**
     * Argument order must match the field order exactly. Neighbouring parameters share a type
     * (several TextViews, several FancyPriceViews, two CardViews), so swapping two still compiles
     * but puts views in the wrong fields.
     */
    public ActivityOrderConfirmationBinding(ScrollView root, FancyPriceView addCellar,
            TextView addCellarTitle, FancyPriceView addedCellar, CartSummaryBinding cartSummary,
            FrameLayout confettiContainer, SpannableTextView contact,
            ContentDeliveryPaymentBinding contentDeliveryPayment,
            ContentLocalPickupBinding contentLocalPickup,
            ContentMerchantSectionBinding contentMerchantSection, TextView email,
            ConstraintLayout loading, TextView orderComplete, TextView orderNumber,
            TextView orderSummary, CardView orderSummaryContainer, FancyPriceView returnProfile,
            TextView thankYou, CardView thankYouContainer) {
        this.root = root;
        this.addCellar = addCellar;
        this.addCellarTitle = addCellarTitle;
        this.addedCellar = addedCellar;
        this.cartSummary = cartSummary;
        this.confettiContainer = confettiContainer;
        this.contact = contact;
        this.contentDeliveryPayment = contentDeliveryPayment;
        this.contentLocalPickup = contentLocalPickup;
        this.contentMerchantSection = contentMerchantSection;
        this.email = email;
        this.loading = loading;
        this.orderComplete = orderComplete;
        this.orderNumber = orderNumber;
        this.orderSummary = orderSummary;
        this.orderSummaryContainer = orderSummaryContainer;
        this.returnProfile = returnProfile;
        this.thankYou = thankYou;
        this.thankYouContainer = thankYouContainer;
    }

    public View getRoot() {
        return root;
    }
}
