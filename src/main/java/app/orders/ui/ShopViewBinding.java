package app.orders.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltator.views.BaseShopAlternative;

/**
 * The sold-out part of a wine's shop view: while similar wines are searched a spinner shows, then
 * the alternative found (or the sold-out image) is shown.
 */
public final class ShopViewBinding {
    /** The views of the shop view's layout that the code reaches. */
    public static final class Binding {
        public final SoldOutView soldOutView;

        public Binding(SoldOutView soldOutView) {
            this.soldOutView = soldOutView;
        }
    }

    public static final class SoldOutView {
        public final ProgressBar soldOutProgress;
        public final ImageView soldOutImage;
        public final TextView soldOutText;

        public SoldOutView(ProgressBar soldOutProgress, ImageView soldOutImage, TextView soldOutText) {
            this.soldOutProgress = soldOutProgress;
            this.soldOutImage = soldOutImage;
            this.soldOutText = soldOutText;
        }
    }

    public final Binding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BaseShopAlternative.ViewType shownType;

    public ShopViewBinding(Binding binding) {
        this.binding = binding;
    }

    /** Shows the outcome of the search for similar wines. */
    public void render(BaseShopAlternative.ViewType viewType, BaseShopAlternative.ViewState state) {
        shownType = viewType;
        SoldOutView view = binding.soldOutView;
        view.soldOutProgress.setVisibility(View.GONE);
        boolean found = state.state == BaseShopAlternative.UIState.ALTERNATIVE && state.title != null;
        view.soldOutImage.setVisibility(found ? View.GONE : View.VISIBLE);
        if (found) {
            view.soldOutText.setText(state.price == null ? state.title : state.title + " " + state.price);
        }
    }
}
