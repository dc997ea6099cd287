/*
 * Runs as a coroutine body. It makes a blocking call for the merchant's valid shipping locations,
 * looks for the requested country code among the keys of the country entries, and posts the match,
 * or null, to the view model's merchantCountry. Because postValue is used, this can run off the
 * main thread.
 */
package addresssearch;

import android.location.Address;

import com.soltator.jsonModels.address.ValidShippingLocations;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import locale.LocaleUtils;

/**
 * Asks which countries the cart's merchant ships to: the found address's country when it is one
 * of them, else null, goes to the view model's merchantCountry.
 */
public final class FetchMerchantCountryTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final long merchantId;
    final String countryCode;
    final AddressFinderViewModel viewModel;
    final Address address;

    public FetchMerchantCountryTask(long merchantId, String countryCode, AddressFinderViewModel viewModel, Address address, Continuation<? super Unit> completion) {
        this.merchantId = merchantId;
        this.countryCode = countryCode;
        this.viewModel = viewModel;
        this.address = address;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        String shipsTo = null;
        try {
            Response<ValidShippingLocations> response = LocaleUtils.getApi().getValidShippingLocations(merchantId, null).execute();
            // An unsuccessful reply, or a missing body, country or entries list, leaves shipsTo
            // null.
            if (response.isSuccessful() && response.body() != null && response.body().country != null && response.body().country.entries != null) {
                for (Map<String, String> entry : response.body().country.entries) {
                    for (String code : entry.keySet()) {
                        // Matching ignores case and keeps the server's spelling of the code; if
                        // several keys match, the last one seen wins.
                        if (code.equalsIgnoreCase(countryCode)) {
                            shipsTo = code;
                        }
                    }
                }
            }
        } catch (IOException e) {
            // no answer: the merchant is taken not to ship there
        }
        // A value is posted on every run, so a failed lookup replaces an earlier country with
        // null.
        viewModel.merchantCountry.postValue(shipsTo);
        return Unit.INSTANCE;
    }
}
