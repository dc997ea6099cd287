/*
 * Builds the club signup pages in code, one page per entry of PAGES, with PAGE_NAMES giving the
 * matching name for getPageName. Every page has a title, an options text and a button, created in
 * onCreateViewHolder and filled by position in onBindViewHolder. Page 0's button moves on through
 * nextListener. Page 1 lists the club's options, and its button opens the preview through
 * previewListener. setClub swaps the club and redraws, so options that arrive later appear.
 */
package adapters;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixOptions;
import com.soltator.marketsection.R;

/**
 * A club's signup presentation, one page a row: the basics (its button moves on to the next
 * page) and "you're in control", the club's options with the button that opens the preview.
 */
public final class PresentationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Titles and PAGE_NAMES are matched by index, and getItemCount takes its count from PAGES.
     * Both arrays must keep the same length and order.
     */
    private static final int[] PAGES = {R.string.wine_club_page_basics, R.string.wine_club_page_control};
    private static final String[] PAGE_NAMES = {"Get to know the basics", "You\u2019re in control"};
    public IxdaTix club;
    public final View.OnClickListener nextListener;
    public final View.OnClickListener previewListener;

    public PresentationAdapter(IxdaTix club, View.OnClickListener nextListener, View.OnClickListener previewListener) {
        this.club = club;
        this.nextListener = nextListener;
        this.previewListener = previewListener;
    }

    /**
     * The position must be 0 or 1, because it indexes PAGE_NAMES directly.
     */
    public String getPageName(int position) {
        return PAGE_NAMES[position];
    }

    public void setClub(IxdaTix club) {
        this.club = club;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout page = new LinearLayout(parent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        // These padding values are raw pixels, not density-independent units.
        page.setPadding(32, 48, 32, 48);
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The child order is fixed: 0 is the title, 1 is the options text and 2 is the button.
        // onBindViewHolder reads the children by these indexes.
        page.addView(new TextView(parent.getContext()));
        page.addView(new TextView(parent.getContext()));
        page.addView(new Button(parent.getContext()));
        return new RecyclerView.ViewHolder(page) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewGroup page = (ViewGroup) holder.itemView;
        ((TextView) page.getChildAt(0)).setText(PAGES[position]);
        StringBuilder options = new StringBuilder();
        // Only the control page lists options. On the basics page the builder stays empty, which
        // also clears any text left in a reused view.
        if (position == 1 && club != null && club.options != null) {
            for (IxdaTixOptions option : club.options) {
                // Each line holds the plural string for the option's bottle count, a middle dot
                // and the formatted price, or nothing when the price is missing. trim removes the
                // last line's newline.
                options.append(page.getResources().getQuantityString(R.plurals.num_bottles, option.bottleCount, option.bottleCount))
                        .append(" \u00b7 ").append(option.price == null ? "" : androidx.activity.result.d_2.f(option.price.floatValue(), option.currencyCode)).append('\n');
            }
        }
        ((TextView) page.getChildAt(1)).setText(options.toString().trim());
        Button button = (Button) page.getChildAt(2);
        // Visibility, text and listener are all set on every bind, so a view reused between the
        // two pages takes on the right button.
        button.setVisibility(View.VISIBLE);
        button.setText(position == 0 ? R.string.wine_club_next : R.string.wine_club_see_preview);
        button.setOnClickListener(position == 0 ? nextListener : previewListener);
    }
}
