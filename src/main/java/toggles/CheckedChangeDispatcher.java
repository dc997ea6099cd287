package toggles;

import android.view.View;
import android.widget.CompoundButton;

import ordersummary.AddressFragment;

/** The app's R8-merged switch listeners; {@code kind} picks one: 2 hides the billing fields while the saved address is used. */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 2:
                ((AddressFragment) target).binding.billingFieldsLayout.setVisibility(checked ? View.GONE : View.VISIBLE);
                return;
            default:
                throw new IllegalStateException("no listener " + kind);
        }
    }
}
