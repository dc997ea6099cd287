package app.profile;

import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.restmanager.jsonModels.GrapeDeepdive;

import java.util.List;

/**
 * Passes the stored filters to showLookupResults whether or not the deep dive loads.
 */
public final class GrapeDeepdiveCallback implements d30.d_2<GrapeDeepdive> {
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
    public final void d(d30.b_2<GrapeDeepdive> retrofitCall, Throwable th) {
        // A call that ends in d still shows results, with a null deep dive.
        this.owner.showLookupResults(this.country, this.grape, this.wineStyle, null, this.selectedGrapes);
    }

    @Override
    public final void e(d30.b_2<GrapeDeepdive> retrofitCall, d30.a0_2<GrapeDeepdive> retrofitResponse) {
        // When a() is false, this is treated the same as a call that ends in d.
        this.owner.showLookupResults(this.country, this.grape, this.wineStyle, retrofitResponse.a() ? (GrapeDeepdive) retrofitResponse.b : null, this.selectedGrapes);
    }
}
