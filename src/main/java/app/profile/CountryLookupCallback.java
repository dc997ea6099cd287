/*
 * Retrofit callback for a country lookup that always ends in one call to host.showLookupResults,
 * forwarding the grape, wine style and list held from construction, with null as the fourth
 * argument. A successful response's body is saved to CountryStore and shown. On a non-successful
 * response or a network failure, the country given at construction is shown instead.
 */
package app.profile;

import com.soltator.databasemanager.models.Country;
import com.soltator.databasemanager.models.Grape;
import com.soltator.databasemanager.models.WineStyle;
import com.soltator.restmanager.models.CountryBackend;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import app.orders.ui.CountryStore;

public final class CountryLookupCallback implements Callback<CountryBackend> {
    public final LookupResultsHost host;
    public final List list;
    public final Grape grape;
    public final WineStyle wineStyle;
    public final Country country;

    @Override
    public final void onFailure(Call<CountryBackend> call, Throwable t) {
        var fragment = this.host;
        var list = this.list;
        var grape = this.grape;
        var style = this.wineStyle;
        // A network failure still reports results, using the fallback country.
        fragment.showLookupResults(this.country, grape, style, null, list);
    }

    @Override
    public final void onResponse(Call<CountryBackend> call, Response<CountryBackend> response) {
        if (response.isSuccessful()) {
            var country = response.body();
            CountryStore.save(country);
            this.host.showLookupResults(country, this.grape, this.wineStyle, null, this.list);
            return;
        }
        // A non-successful HTTP status takes the same fallback path as onFailure.
        this.host.showLookupResults(this.country, this.grape, this.wineStyle, null, this.list);
    }

    public CountryLookupCallback(final LookupResultsHost host, final List list, final Grape grape, final WineStyle style, final Country country) {
        this.host = host;
        this.list = list;
        this.grape = grape;
        this.wineStyle = style;
        this.country = country;
    }
}
