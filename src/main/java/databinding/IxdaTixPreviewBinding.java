/*
 * Inflates activity_wine_club_preview and looks up each of its views once. The price header and
 * ship-to rows are wrapped in small holder objects. A full-screen progress binding is then built
 * against the root. getRoot hands back the coordinator layout that all lookups start from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.marketsection.R;
import com.soltator.views.FancyPriceView;
import com.soltator.views.databinding.ProgressBarFullscreenBinding;
import com.soltator.views.databinding.ShipToWhiteBinding;

/** The views of activity_wine_club_preview, with the full-screen progress laid over them. */
public final class IxdaTixPreviewBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final TextView selectionTitle;
    /**
     * Wraps only the header's layout view; its children are not looked up here.
     */
    public final PriceHeader priceHeader;
    public final FancyPriceView fancyPriceView;
    /**
     * Built from the ship_to view found in this layout, so that view must exist there.
     */
    public final ShipToWhiteBinding shipTo;
    public final RecyclerView recyclerView;
    public final TextView footer;
    public final View bottomBar;
    public final Button continueButton;
    public final Button actionButton;
    public final Group optionsGroup;
    public final Group contentGroup;
    public final Group footerGroup;
    public final ProgressBarFullscreenBinding progressBarFullscreen;

    /** The price header's layout. */
    public static final class PriceHeader {
        public final View layout;

        PriceHeader(View layout) {
            this.layout = layout;
        }
    }

    private IxdaTixPreviewBinding(View root, LayoutInflater inflater) {
        coordinatorLayout = (CoordinatorLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        selectionTitle = root.findViewById(R.id.selection_title);
        priceHeader = new PriceHeader(root.findViewById(R.id.price_header));
        fancyPriceView = root.findViewById(R.id.price_view);
        shipTo = new ShipToWhiteBinding(root.findViewById(R.id.ship_to));
        recyclerView = root.findViewById(R.id.recycler_view);
        footer = root.findViewById(R.id.footer);
        bottomBar = root.findViewById(R.id.bottom_bar);
        continueButton = root.findViewById(R.id.continue_button);
        actionButton = root.findViewById(R.id.action_button);
        optionsGroup = root.findViewById(R.id.options_group);
        contentGroup = root.findViewById(R.id.content_group);
        footerGroup = root.findViewById(R.id.footer_group);
        // Comes after coordinatorLayout is assigned, since it is passed as the progress binding's
        // parent.
        progressBarFullscreen = ProgressBarFullscreenBinding.inflate(inflater, coordinatorLayout);
    }

    public static IxdaTixPreviewBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches the root.
        return new IxdaTixPreviewBinding(inflater.inflate(R.layout.activity_wine_club_preview, null, false), inflater);
    }

    public View getRoot() {
        return coordinatorLayout;
    }
}
