package billing;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The billing address check, run as a coroutine: an address with every field filled in is valid (the
 * result goes to the view model).
 */
public final class FetchBillingTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final boolean prefilled;
    private final BillingViewModel viewModel;
    private final String countryCode;
    private final Map<String, String> fields;

    public FetchBillingTask(boolean prefilled, BillingViewModel viewModel, String countryCode, Map<String, String> fields, Continuation<?> continuation) {
        this.prefilled = prefilled;
        this.viewModel = viewModel;
        this.countryCode = countryCode;
        this.fields = fields;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        boolean valid = countryCode != null && !fields.isEmpty();
        for (String value : fields.values()) {
            valid &= value != null && !value.trim().isEmpty();
        }
        viewModel.validationResult.postValue(valid);
        return Unit.INSTANCE;
    }
}
