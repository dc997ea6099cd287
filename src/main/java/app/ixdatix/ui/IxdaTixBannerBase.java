/*
 * Binds the subscription status banner on the club management screen as one RecyclerView item.
 * createViewHolder inflates the layout once and gives four buttons listeners that each carry this
 * binder as target plus an action code. bindViewHolder hides every optional view and resets the
 * title colours, then hands over to the subclass's bindContent, which shows only what its state
 * needs, often through bindBanner. Because holders are recycled, this reset keeps views shown by
 * one binding from carrying over into the next.
 */
package app.ixdatix.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.marketsection.R;
import com.soltator.marketsection.activities.IxdaTixManageActivity;

import app.clicks.ClickDispatcher;
import app.profile.DispatchingClickListener;
import binder.BindAdapter;
import binder.ItemBinder;
import androidx.core.content.ContextCompat;
import subscription.SubscriptionAdapter;

/**
 * Subclasses implement only bindContent; the other members shown are final, so view type, layout
 * and button wiring are the same for every banner.
 */
public abstract class IxdaTixBannerBase extends ItemBinder {
    public final IxdaTix club;
    /**
     * The only non-final field, so the info can be replaced after construction; the contact and
     * skip handlers read the activity's subscriptionInfo instead of this one.
     */
    public IxdaTixSubscriptionInfo subscriptionInfo;
    public final AppCompatActivity activity;
    /**
     * Typed as the adapter's listener interface; handlers that need the activity cast it back.
     */
    public final SubscriptionAdapter.Listener listener;

    /**
     * The same activity is passed as activity and as listener. Click handlers cast listener back
     * to IxdaTixManageActivity.
     */
    public IxdaTixBannerBase(BindAdapter adapter, IxdaTixManageActivity activity, IxdaTix club, IxdaTixSubscriptionInfo subscriptionInfo, IxdaTixManageActivity listener) {
        super(adapter);
        this.activity = activity;
        this.club = club;
        this.subscriptionInfo = subscriptionInfo;
        this.listener = listener;
    }

    @Override
    public final int getViewType() {
        // Every subclass reports view type 1, so the adapter treats all banners as one kind of
        // item.
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final BannerViewHolder rv = new BannerViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.binder_your_box, parent, false));
        // Listeners are attached once, when the holder is created, not on every bind. The numbers
        // are action codes of each listener class: 3 contacts support and 0 starts skipping. The
        // new-selection, edit-payment and edit-address buttons get no listener here.
        rv.goToOrdersButton.setOnClickListener(new ClickDispatcher(this, 20));
        rv.contactButton.setOnClickListener(new ClickActionHandler(this, 3));
        rv.skipButton.setOnClickListener(new ClickRouter(this, 0));
        rv.unskipButton.setOnClickListener(new DispatchingClickListener(this, 19));
        return rv;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder rv = (BannerViewHolder) holder;
        // The title colours are reset to the default pair because bindBanner may have changed them
        // on an earlier binding of this recycled holder.
        rv.title.setBackgroundResource(R.color.grapevine_bright);
        rv.title.setTextColor(ContextCompat.getColor(this.activity, R.color.grapevine_bold));
        rv.title.setVisibility(View.GONE);
        rv.image.setVisibility(View.GONE);
        rv.message.setVisibility(View.GONE);
        rv.untilText.setVisibility(View.GONE);
        rv.goToOrdersButton.setVisibility(View.GONE);
        rv.skipButton.setVisibility(View.GONE);
        rv.unskipButton.setVisibility(View.GONE);
        rv.newSelectionButton.setVisibility(View.GONE);
        rv.contactButton.setVisibility(View.GONE);
        rv.editPaymentButton.setVisibility(View.GONE);
        rv.editAddressButton.setVisibility(View.GONE);

        // Called last, so the subclass starts from a fully hidden layout and must set VISIBLE on
        // each view it wants shown.
        bindContent(rv);
    }

    public abstract void bindContent(BannerViewHolder holder);

    /**
     * Takes resource ids, not values: the background is a drawable and the text colour a colour
     * resource, resolved against the activity. Only title and message are made visible; the
     * buttons stay as bindContent leaves them.
     */
    public final void bindBanner(BannerViewHolder rv, @StringRes int titleResId, @DrawableRes int backgroundResId, @ColorRes int textColorResId, @StringRes int messageResId) {
        rv.title.setBackgroundResource(backgroundResId);
        rv.title.setTextColor(ContextCompat.getColor(this.activity, textColorResId));
        rv.title.setText(titleResId);
        rv.message.setText(messageResId);

        rv.title.setVisibility(View.VISIBLE);
        rv.message.setVisibility(View.VISIBLE);
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final TextView title;
        public final TextView message;
        public final TextView untilText;
        public final View goToOrdersButton;
        public final View skipButton;
        public final View unskipButton;
        public final View contactButton;
        public final View newSelectionButton;
        public final View editPaymentButton;
        public final View editAddressButton;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            // The lookups run once per holder; a field is null if the inflated layout has no view
            // with that id.
            image = view.findViewById(R.id.single_image_view);
            title = view.findViewById(R.id.title);
            message = view.findViewById(R.id.message);
            untilText = view.findViewById(R.id.you_have_until);
            goToOrdersButton = view.findViewById(R.id.go_to_my_orders);
            skipButton = view.findViewById(R.id.skip_this_delivery);
            unskipButton = view.findViewById(R.id.unskip_this_delivery);
            contactButton = view.findViewById(R.id.contact_soltator);
            newSelectionButton = view.findViewById(R.id.see_your_new_selection);
            editPaymentButton = view.findViewById(R.id.edit_payment_details);
            editAddressButton = view.findViewById(R.id.edit_delivery_address);
        }
    }
}
