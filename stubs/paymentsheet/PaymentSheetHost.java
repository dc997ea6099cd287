// Stand-in for the Stripe SDK's payment sheet host interface under the name the app's code uses (the
// Stripe Android SDK is not served).
package paymentsheet;

public interface PaymentSheetHost {
}
