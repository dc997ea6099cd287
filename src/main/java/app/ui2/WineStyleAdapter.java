/*
 * Shows a user's wine styles as list rows. Each row has the style name, the average rating when it
 * is positive, and a progress bar set to the ratings count. Row views are reused by keeping a
 * WineStyleViewHolder in the view's tag.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.soltator.databasemanager.models.UserWineStyle;
import com.soltator.databasemanager.models.WineStyle;

import java.util.List;

import bn.WineStyleViewHolder;

import soltator.web.app.R;

public final class WineStyleAdapter extends ArrayAdapter<UserWineStyle> {

    public WineStyleAdapter(Context context, List<UserWineStyle> items) {
        super(context, R.layout.wine_style_item, R.id.name, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WineStyleViewHolder holder;
        // A reused view is accepted only when it carries a tag. Otherwise the parent builds the
        // row from wine_style_item with no view to reuse, and a new holder is tagged onto it.
        if (convertView != null && convertView.getTag() != null) {
            holder = (WineStyleViewHolder) convertView.getTag();
        } else {
            convertView = super.getView(position, null, parent);
            holder = new WineStyleViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Reset
        holder.indicator.setVisibility(View.GONE);
        holder.name.setText("");
        holder.ratingIcon.setVisibility(View.GONE);
        holder.averageRating.setVisibility(View.GONE);
        holder.ratingLabel.setText(R.string.you_have_not_tried_this_style_yet);
        holder.ratingsProgress.setProgress(0, false);

        final UserWineStyle item = getItem(position);
        if (item != null) {

            holder.bind(item);

            WineStyle wineStyle = item.getWineStyle();
            if (wineStyle != null) {
                holder.name.setText(wineStyle.getName());
            }

            // An average of zero or less keeps the "not tried yet" label and hides the rating.
            if (item.getRatings_average() > 0) {
                holder.ratingIcon.setVisibility(View.VISIBLE);
                holder.averageRating.setVisibility(View.VISIBLE);
                holder.averageRating.setText(String.valueOf(item.getRatings_average()));
                holder.ratingLabel.setText(R.string.your_average_rating);
            }

            // The raw ratings count is used as progress without scaling.
            holder.ratingsProgress.setProgress(item.getRatings_count(), false);
        }

        return convertView;
    }
}
