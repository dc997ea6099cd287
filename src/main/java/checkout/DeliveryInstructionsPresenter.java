/*
 * Holds what the delivery instructions work on: the hosting activity, the checkout's cart and the
 * input field they are typed into, each fixed at construction.
 */
package checkout;

import androidx.activity.ComponentActivity;

import com.soltator.restmanager.models.CartBackend;
import com.soltator.views.TextInputLayoutWithEditText;

/** The checkout's delivery instructions: typed inline, or on their own sheet. */
public class DeliveryInstructionsPresenter {
    public final ComponentActivity activity;
    public final CartBackend order;
    public final TextInputLayoutWithEditText input;

    public DeliveryInstructionsPresenter(ComponentActivity activity, CartBackend order, TextInputLayoutWithEditText input) {
        this.activity = activity;
        this.order = order;
        this.input = input;
    }
}
