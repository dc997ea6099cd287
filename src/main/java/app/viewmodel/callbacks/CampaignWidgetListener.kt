/*
 * Reacts to the campaign lookup for one page. A widget whose page matches pageKey and passes its
 * condition check is handed to handleCampaignWidget, together with the stored merchant and price
 * pair and the target live data. When no campaign exists, b_2.h receives widgetLiveData. When a
 * widget is not handled, b_2.h receives the model's campaignWidgetsResult instead.
 */
package app.viewmodel.callbacks

import android.support.v4.media.b_2
import androidx.lifecycle.MutableLiveData
import core.CampaignListener
import core.Resource
import android.util.Pair
import com.soltator.restmanager.models.CheckoutPriceBackend
import com.soltator.restmanager.models.ContentWidget
import com.soltator.restmanager.models.MerchantBackend
import com.soltator.viewModels.VintageDetailsViewModel
import java.util.ArrayList

class CampaignWidgetListener(private val pageKey: String,
                             private val model: VintageDetailsViewModel,
                             private val campaignPair: Pair<MerchantBackend, ArrayList<CheckoutPriceBackend>>,
                             private val widgetLiveData: MutableLiveData<Resource<ContentWidget>>) : CampaignListener {
    override fun onNoCampaign() {
        b_2.h("No Campaign available", null, widgetLiveData)
    }

    override fun onContentWidget(widget: ContentWidget) {
        var posted = false
        // The comparison ignores case, so a widget page of "Details" matches a key of "details".
        if (pageKey.equals(widget.page, true)) {
            if (widget.conditionCheck(model.listener, model.sharedPreferences)) {
                VintageDetailsViewModel.handleCampaignWidget(model, campaignPair, widget, widgetLiveData)
                posted = true
            }
        }
        // This second check also requires the page to match, so a widget for another page is not
        // handled here.
        if (!posted && pageKey.equals(widget.page, true)) {
            if (widget.conditionCheck(model.listener, model.sharedPreferences)) {
                VintageDetailsViewModel.handleCampaignWidget(model, campaignPair, widget, widgetLiveData)
                posted = true
            }
        }
        // posted is still false here when the page differs or conditionCheck returned false, so
        // both cases end up in this branch.
        if (!posted) {
            b_2.h("No Campaign available", null, model.campaignWidgetsResult)
        }
    }
}
