/*
 * Binds wine search results to list rows on a wine-change screen, with one SearchWines per row.
 * getView inflates a row layout once and caches its four views in a WineViewHolder stored as the
 * view tag. It then fills the name, winery, type label and label image from the result at that
 * position. A wine type and a winery name given at construction stand in when a result lacks its
 * own values. Label images load asynchronously through the shared image loader, and a reused row
 * showing a wine without an image has its pending load cancelled.
 */
package app.ui2;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltator.CoreApplication;
import com.soltator.activities.WineListForChangeWine;
import com.soltator.databasemanager.othermodels.WineType;
import com.soltator.restmanager.jsonModels.SearchWines;

import java.util.List;

import imaging.PicassoInstance;
import imaging.PicassoRequestCreator;
import app.wine.WineTypeLabels;

import soltator.web.app.R;

public final class ChangeWineAdapter extends ArrayAdapter<SearchWines> {
    public LayoutInflater inflater;
    /**
     * The same list object is passed to the superclass, so ArrayAdapter's count and the position
     * lookups in getView read one list.
     */
    public List<SearchWines> wines;
    /**
     * Fallback type shown for results whose own wine_type is null.
     */
    public WineType wineType;
    public int layoutResId = R.layout.changewinelist_item;
    /**
     * Fallback winery name for results without a winery_name.
     */
    public String defaultWineryName;

    public static final class WineViewHolder {
        public ImageView wineImage;
        public TextView wineNameText;
        public TextView wineryNameText;
        public TextView typeText;
    }

    public ChangeWineAdapter(WineListForChangeWine wineListForChangeWine, List list, WineType wineType, String str) {
        super(wineListForChangeWine, R.layout.changewinelist_item, list);
        this.wines = list;
        this.wineType = wineType;
        this.defaultWineryName = str;
        // The inflater is fetched once from the activity and reused for every new row.
        this.inflater = (LayoutInflater) wineListForChangeWine.getSystemService("layout_inflater");
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        WineViewHolder wineViewHolder;
        // Views are reused only when they carry a WineViewHolder tag. The placeholder image is set
        // when a row is created, and again for a wine without a label image.
        if (view != null && view.getTag() != null) {
            wineViewHolder = (WineViewHolder) view.getTag();
        } else {
            // Inflated without a parent, so the root's layout params from the XML are not resolved
            // against the list here.
            view = this.inflater.inflate(this.layoutResId, (ViewGroup) null);
            WineViewHolder wineViewHolder2 = new WineViewHolder();
            wineViewHolder2.wineImage = (ImageView) view.findViewById(R.id.wineimage);
            wineViewHolder2.wineNameText = (TextView) view.findViewById(R.id.winename_textView);
            wineViewHolder2.wineryNameText = (TextView) view.findViewById(R.id.wineryname_textView);
            wineViewHolder2.typeText = (TextView) view.findViewById(R.id.txt_red);
            wineViewHolder2.wineImage.setImageResource(R.drawable.thumbnail_placeholder);
            view.setTag(wineViewHolder2);
            wineViewHolder = wineViewHolder2;
        }
        SearchWines searchWines = this.wines.get(i);
        wineViewHolder.wineNameText.setText(searchWines.wine_name);
        if (!TextUtils.isEmpty(null)) {
            throw null;
        }
        // The winery falls back to the adapter's default name when the result has none. With both
        // empty, the text is cleared.
        if (!TextUtils.isEmpty(searchWines.winery_name)) {
            wineViewHolder.wineryNameText.setText(searchWines.winery_name);
        } else if (!TextUtils.isEmpty(this.defaultWineryName)) {
            wineViewHolder.wineryNameText.setText(this.defaultWineryName);
        } else {
            wineViewHolder.wineryNameText.setText("");
        }
        // A result's own type takes precedence. Only when the adapter-wide type is used is it also
        // stored as the type view's tag.
        WineType wineType = searchWines.wine_type;
        if (wineType != null) {
            wineViewHolder.typeText.setText(WineTypeLabels.getLabel(wineType, CoreApplication.instance));
        } else {
            wineViewHolder.typeText.setText(WineTypeLabels.getLabel(this.wineType, CoreApplication.instance));
            wineViewHolder.typeText.setTag(this.wineType);
        }
        if (!TextUtils.isEmpty(null)) {
            throw null;
        }
        wineViewHolder.wineNameText.setText(searchWines.wine_name);
        Uri uri = searchWines.wine_label;
        if (uri != null) {
            // noFade skips the fade-in animation. The same placeholder drawable covers the load
            // and is shown again if the load fails. into gets no completion callback.
            PicassoRequestCreator requestCreator = PicassoInstance.get().load(uri);
            requestCreator.noFade = true;
            requestCreator.placeholder(R.drawable.thumbnail_placeholder);
            requestCreator.error(R.drawable.thumbnail_placeholder);
            requestCreator.into(wineViewHolder.wineImage, null);
        } else {
            // Cancels any in-flight load aimed at this recycled ImageView, so a label meant for an
            // earlier row cannot replace the placeholder later.
            PicassoInstance.get().picasso.cancelRequest(wineViewHolder.wineImage);
            wineViewHolder.wineImage.setImageResource(R.drawable.thumbnail_placeholder);
        }
        return view;
    }
}
