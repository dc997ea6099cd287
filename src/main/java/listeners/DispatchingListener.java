package listeners;

import checkoutui.AddressFormHelper;
import ordersummary.AddressFragment;

/** The app's R8-merged field listeners; {@code kind} picks one: 13 keeps a billing field's value in the billing step's form. */
public final class DispatchingListener implements AddressFormHelper.FieldChangeListener {
    public final Object target;
    public final int kind;

    public DispatchingListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFieldChanged(String key, String value) {
        switch (kind) {
            case 13:
                ((AddressFragment) target).addressForm.fields.put(key, value);
                return;
            default:
                throw new IllegalStateException("no listener " + kind);
        }
    }
}
