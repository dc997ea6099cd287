package com.stripe.android.paymentsheet;

import android.location.Address;

import androidx.lifecycle.Observer;

import addressfinder.AddressFoundListener;
import app.orders.ui.MessageUtils;
import com.soltator.checkout.activities.AddressFinderActivity;

/**
 * The app's R8-merged observers, parked in this package; {@code kind} picks one. 3: the merchant's
 * answer for a found address: an address it ships to is returned, else the user is told.
 */
public final class b_2 implements Observer<Object> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public b_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3: {
                AddressFoundListener listener = (AddressFoundListener) target;
                listener.activity.setLoading(false);
                if (value != null) {
                    AddressFinderActivity.returnAddress(listener.activity, (Address) argument);
                } else {
                    MessageUtils.showError(listener.activity, listener.activity.getString(com.soltator.checkout.R.string.error));
                }
                return;
            }
            default:
                throw new IllegalStateException("no observer " + kind);
        }
    }
}
