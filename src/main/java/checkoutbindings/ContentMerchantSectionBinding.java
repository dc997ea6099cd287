/*
 * Holds the merchant card's root layout and the three text views the order confirmation fills: the
 * merchant's impressum, who fulfils the order, and the producer and importer addresses. All are
 * set once by the constructor and never change.
 */
package checkoutbindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The merchant card (content_merchant_section.xml): the views the order confirmation keeps. */
public final class ContentMerchantSectionBinding {
    public final ConstraintLayout root;
    public final TextView merchantImpressum;
    public final TextView orderFulfilledBy;
    public final TextView producerAndImporterAddresses;

    public ContentMerchantSectionBinding(ConstraintLayout root, TextView merchantImpressum,
            TextView orderFulfilledBy, TextView producerAndImporterAddresses) {
        this.root = root;
        this.merchantImpressum = merchantImpressum;
        this.orderFulfilledBy = orderFulfilledBy;
        this.producerAndImporterAddresses = producerAndImporterAddresses;
    }

    public View getRoot() {
        return root;
    }
}
