package app.profile;

import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.restmanager.jsonModels.GrapeDeepdive;

import java.util.List;

/**
 * Passes the stored filters to showLookupResults whether or not the deep dive loads.
 */
public final class GrapeDeepdiveCallback implements retrofit2.Callback<GrapeDeepdive> {
    public final Country country;
    public final Grape grape;
    public final SearchAllSoltatorFragment owner;
    public final List selectedGrapes;
    public final WineStyle wineStyle;

    public GrapeDeepdiveCallback(SearchAllSoltatorFragment searchAllSoltatorFragment, List list, Grape grape, WineStyle wineStyle, Country country) {
        this.owner = searchAllSoltatorFragment;
        this.selectedGrapes = list;
        this.grape = grape;
        this.wineStyle = wineStyle;
        this.country = country;
    }

    @Override
    public final void onFailure(retrofit2.Call<GrapeDeepdive> retrofitCall, Throwable th) {
        // A call that ends in onFailure still shows results, with a null deep dive.
        this.owner.showLookupResults(this.country, this.grape, this.wineStyle, null, this.selectedGrapes);
    }

    @Override
    public final void onResponse(retrofit2.Call<GrapeDeepdive> retrofitCall, retrofit2.Response<GrapeDeepdive> retrofitResponse) {
        // When isSuccessful() is false, this is treated the same as a call that ends in onFailure.
        this.owner.showLookupResults(this.country, this.grape, this.wineStyle, retrofitResponse.isSuccessful() ? (GrapeDeepdive) retrofitResponse.body() : null, this.selectedGrapes);
    }
}
