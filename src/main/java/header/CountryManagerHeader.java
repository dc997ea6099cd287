package header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The explore header's card of the country's club manager: alias and avatar, or progress/empty states. */
public final class CountryManagerHeader {
    public final View managerCard;
    public final TextView aliasText;
    public final ImageView avatarImage;
    public final View progressView;
    public final View emptyView;

    public CountryManagerHeader(View managerCard, TextView aliasText, ImageView avatarImage, View progressView, View emptyView) {
        this.managerCard = managerCard;
        this.aliasText = aliasText;
        this.avatarImage = avatarImage;
        this.progressView = progressView;
        this.emptyView = emptyView;
    }
}
