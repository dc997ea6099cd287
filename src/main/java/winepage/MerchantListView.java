/*
 * Opens a merchant by starting an explicit intent for an activity in this app's own package, whose
 * class is named as a string, and passes the merchant's id under the merchant_id extra.
 */
package winepage;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.soltator.restmanager.models.MerchantBackend;

/** The wine page's merchants; a tapped one opens its storefront. */
public class MerchantListView extends LinearLayout {
    public MerchantListView(Context context) {
        super(context);
    }

    public void openMerchant(MerchantBackend merchant) {
        Intent intent = new Intent();
        intent.setClassName(getContext().getPackageName(), "com.soltator.activities.ExploreResultsActivity");
        intent.putExtra("merchant_id", merchant.getId());
        getContext().startActivity(intent);
    }
}
