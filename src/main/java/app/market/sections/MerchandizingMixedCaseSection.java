/*
 * Shows a merchandizing card built around a mixed case of wines. loadItems creates the campaign
 * locally with fixed case parameters, blocks on a request for the user's mixed cases and delivers
 * the campaign even when that request fails or throws an IOException, leaving loadedMixedCase
 * null. bindViewHolder first clears the recycled holder, then fills price, texts, images and
 * bottles only when a case with contents exists, and attaches a MixedCaseClickListener to open the
 * case screen.
 */
package app.market.sections;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ixdatix.ui.MarketSection;

import com.soltator.CoreApplication;
import com.soltator.marketsection.R;
import com.soltator.restmanager.jsonModels.CaseParameters;
import com.soltator.restmanager.jsonModels.MerchandizingCampaign;
import com.soltator.restmanager.jsonModels.MerchandizingConfig;
import com.soltator.restmanager.jsonModels.MixedCase;
import com.soltator.restmanager.jsonModels.MixedCases;
import com.soltator.views.FancyPriceView;
import com.soltator.views.MixedCaseBottlesView;
import com.soltator.views.PicassoHelper;

import java.io.IOException;

import host.SectionHost;
import retrofit2.Response;
import callbacks.LoadCallback;
import viewtypes.ItemViewType;
import adapters.MixedCaseMapper;
import adapters.MixedCasesAdapter;
import imaging.PicassoInstance;
import imaging.PicassoRequestCreator;
import locale.LocaleUtils;

public final class MerchandizingMixedCaseSection extends MarketSection {

  public FragmentActivity activity;

  public MerchandizingMixedCaseSection(SectionHost env, FragmentActivity activity) {
    super(env);
    this.activity = activity;
  }

  @Override
  public ItemViewType getSectionType() {
    return ItemViewType.MERCHANDIZING_MIXED_CASE;
  }

  @Override
  public void loadItems(LoadCallback callback) {
    // Only the config object, the case parameters and an empty card background are set here; other
    // campaign fields keep their defaults.
    MerchandizingCampaign merchandizingCampaign = new MerchandizingCampaign();
    merchandizingCampaign.config = new MerchandizingConfig();

    merchandizingCampaign.caseParameters = new CaseParameters();
    merchandizingCampaign.caseParameters.wineStyleId = 47L;
    merchandizingCampaign.caseParameters.minBottlePrice = 0;
    merchandizingCampaign.caseParameters.maxCasePrice = 1000;
    // An empty background string makes bindViewHolder skip loading a background image.
    merchandizingCampaign.cardBackgroundImage = "";

    MixedCase mixedCase = null;
    try {
      CaseParameters params = merchandizingCampaign.caseParameters;
      // Blocking call; parameters not set above go out with their default values, together with
      // the locale's country and currency codes.
      Response<MixedCases> response = LocaleUtils.getInstance().getApi().getUserMixedCases(CoreApplication.getCurrentUserId(),
          params.wineStyleId, null, null, params.maxCasePrice,
          params.minBottlePrice, null, params.offersOnly, params.minRating,
          params.merchantId, params.wineTypeIds, params.countryCodes,
          params.grapeIds, params.grapeFilter, params.regionIds, LocaleUtils.getCountryCode(), LocaleUtils.getCurrencyCode()).execute();
      if (response.isSuccessful()) {
        // Only a successful response is mapped; otherwise mixedCase stays null.
        mixedCase = MixedCaseMapper.toMixedCase(response.body());
      }
    } catch (
        IOException e) {
      // the campaign is delivered without a mixed case
    }
    merchandizingCampaign.loadedMixedCase = mixedCase;
    callback.onLoaded(merchandizingCampaign);
  }

  @Override
  public void bindViewHolder(@NonNull ViewHolder viewHolder, int position) {
    MerchandizingMixedCaseHolder holder = (MerchandizingMixedCaseHolder) viewHolder;

    MerchandizingCampaign campaign = (MerchandizingCampaign) getItem(position);

    // Every field is reset first because holders are recycled; without it, a card bound after one
    // with free shipping could keep the old text and a visible shipping group.
    holder.priceView.reset();
    holder.whatsInCaseButton.setText(null);
    holder.headingText.setText(null);
    holder.subHeadingText.setText(null);
    holder.shippingIncludedGroup.setVisibility(View.GONE);

    // Without a mixed case, or with one that has no contents, only the cleared fields remain.
    if (campaign.loadedMixedCase != null && !campaign.loadedMixedCase.contents.isEmpty()) {
      holder.itemView.setVisibility(View.VISIBLE);

      // Images load only for non-empty URLs, so the empty background set in loadItems is skipped.
      if (!TextUtils.isEmpty(campaign.cardBackgroundImage)) {
        PicassoRequestCreator request = PicassoInstance.getInstance().load(campaign.cardBackgroundImage);
        request.noFade = true;
        request.centerCrop();
        request.into(holder.backgroundImage, null);
      }

      if (!TextUtils.isEmpty(campaign.cardForegroundImage)) {
        PicassoRequestCreator request = PicassoInstance.getInstance().load(campaign.cardForegroundImage);
        request.noFade = true;
        request.centerCrop();
        request.into(holder.foregroundImage, null);
      }

      // The total is rounded up to a whole unit, so 149.20 becomes 150. The currency comes from
      // the first item, which exists because contents were checked to be non-empty.
      holder.priceView.setPrice((float) Math.ceil(campaign.loadedMixedCase.totalPrice), campaign.loadedMixedCase.contents.get(0).item.price.currency);
      holder.whatsInCaseButton.setText(campaign.actionButton);
      holder.headingText.setText(campaign.headline);
      holder.subHeadingText.setText(campaign.subheader);
      holder.bottlesView.setBottles(MixedCasesAdapter.createBottles(campaign.loadedMixedCase));

      // Unlike the card images, this one is only fetched, not placed in a view.
      if (campaign.caseBackgroundImage != null) {
        PicassoHelper.fetch(Uri.parse(campaign.caseBackgroundImage));
      }
      // One listener instance serves both the button and the whole card.
      MixedCaseClickListener clickListener = new MixedCaseClickListener(this, campaign);
      holder.whatsInCaseButton.setOnClickListener(clickListener);
      holder.itemView.setOnClickListener(clickListener);

      if (campaign.loadedMixedCase.qualifyFreeShipping) {
        // US users see the shipping-included wording and all others the free-shipping wording.
        holder.shippingIncludedText.setText("us".equals(LocaleUtils.getCountryCode()) ? R.string.shipping_included : R.string.free_shipping);
        holder.shippingIncludedGroup.setVisibility(View.VISIBLE);
      }
    }
    // The impression is tracked on every bind, including for cards left empty.
    trackImpression(getPosition(), "Id", campaign.config.campaignId);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent) {
    MerchandizingMixedCaseHolder holder = new MerchandizingMixedCaseHolder(inflate(parent, R.layout.market_merchandizing_mixed_case));
    return holder;
  }

  @Override
  public String getAnalyticsName() {
    return "Merchandizing mixed case";
  }

  /**
   * Looks up the card's views once per inflated view so binds can reuse them.
   */
  public static final class MerchandizingMixedCaseHolder extends ViewHolder {
    public final Button whatsInCaseButton;
    public final TextView headingText;
    public final TextView subHeadingText;
    public final ImageView backgroundImage;
    public final ImageView foregroundImage;
    public final MixedCaseBottlesView bottlesView;
    public final FancyPriceView priceView;
    public final TextView shippingIncludedText;
    public final Group shippingIncludedGroup;

    public MerchandizingMixedCaseHolder(View itemView) {
      super(itemView);
      whatsInCaseButton = itemView.findViewById(R.id.whats_in_the_case);
      headingText = itemView.findViewById(R.id.heading);
      subHeadingText = itemView.findViewById(R.id.sub_heading);
      backgroundImage = itemView.findViewById(R.id.background);
      foregroundImage = itemView.findViewById(R.id.foreground);
      bottlesView = itemView.findViewById(R.id.mixed_case_view);
      priceView = itemView.findViewById(R.id.price);
      shippingIncludedText = itemView.findViewById(R.id.shipping_included_text);
      shippingIncludedGroup = itemView.findViewById(R.id.shipping_included_group);
    }
  }
}
