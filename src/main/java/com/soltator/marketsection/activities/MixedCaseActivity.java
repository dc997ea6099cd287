package com.soltator.marketsection.activities;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.soltator.restmanager.jsonModels.MixedCase;

import payment.PaymentMethod;

/** A mixed case to buy (extra mixed_case); it is paid by card or Google Pay. */
public class MixedCaseActivity extends BaseMixedCaseActivity {
    public ProgressBar progressView;
    public MixedCaseViewModel viewModel;
    public PaymentMethod paymentMethod;
    public boolean paymentMethodChosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressView = new ProgressBar(this);
        setContentView(progressView);
        viewModel = new ViewModelProvider(this).get(MixedCaseViewModel.class);
        viewModel.reload((MixedCase) getIntent().getSerializableExtra("mixed_case"));
    }

    /** Picks how to pay; chosen says whether the user picked it (not a default). */
    public void selectPaymentMethod(PaymentMethod method, boolean chosen) {
        paymentMethod = method;
        paymentMethodChosen = chosen;
    }

    /** The case shown; reload() shows it again. */
    public static class MixedCaseViewModel extends ViewModel {
        public final MutableLiveData<MixedCase> mixedCase = new MutableLiveData<>();

        public void reload(MixedCase value) {
            mixedCase.setValue(value);
        }

        public void reload() {
            mixedCase.setValue(mixedCase.getValue());
        }
    }

    /** A load of the screen's data; a failed one retries (androidx.activity.b_2 27). */
    public static final class Callback {
        public final MixedCaseActivity this$0;

        public Callback(MixedCaseActivity activity) {
            this$0 = activity;
        }
    }
}
