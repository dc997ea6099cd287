// Stand-in for the Stripe SDK's add-payment-method result under the name the app's code uses (the Stripe
// Android SDK is not served): the method added, or the failure.
package paymentmethods;

public final class PaymentMethodResult {
    public final Object paymentMethod;
    public final Throwable error;

    public PaymentMethodResult(Object paymentMethod, Throwable error) {
        this.paymentMethod = paymentMethod;
        this.error = error;
    }
}
