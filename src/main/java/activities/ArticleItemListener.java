/*
 * Turns a tap on an editorial article's item into navigation. Only OneVintage items react; any
 * other item kind is ignored.
 */
package activities;

import android.content.Intent;

import com.soltator.activities.EditorialArticleActivity;
import com.soltator.models.ChapterContentItemBase;
import com.soltator.models.OneVintage;

/** A tap on an article's item: a wine opens its page. */
public final class ArticleItemListener {
    public final EditorialArticleActivity activity;

    public ArticleItemListener(EditorialArticleActivity activity) {
        this.activity = activity;
    }

    public void onItemClicked(ChapterContentItemBase item) {
        if (item instanceof OneVintage) {
            // The details screen is started by class name, with the vintage id and the item's
            // source as extras.
            Intent intent = new Intent().setClassName(activity, "com.soltator.activities.WineDetailsActivity")
                    .putExtra("VINTAGE_ID", ((OneVintage) item).vintageId).putExtra("source", item.source);
            activity.startActivity(intent);
        }
    }
}
