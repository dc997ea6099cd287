package com.soltator.checkout;

/** The delivery instructions dialog of the checkout; its choice goes to the listening screen. */
public final class AddDeliveryInstructionsDialogFragment {
    private AddDeliveryInstructionsDialogFragment() {
    }

    public interface InstructionsListener {
        void setDeliveryInstructions(String deliveryInstructions);
    }
}
