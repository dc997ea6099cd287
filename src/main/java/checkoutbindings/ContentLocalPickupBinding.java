/*
 * Holds the local pickup card's root, its heading and the input that carries the pickup details,
 * each set once by the constructor.
 */
package checkoutbindings;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.soltator.views.TextInputLayoutWithEditText;

/** The local pickup card (content_local_pickup.xml). */
public final class ContentLocalPickupBinding {
    public final CardView root;
    public final TextView localPickupHeading;
    public final TextInputLayoutWithEditText localPickupInfo;

    public ContentLocalPickupBinding(CardView root, TextView localPickupHeading,
            TextInputLayoutWithEditText localPickupInfo, int unused) {
        this.root = root;
        this.localPickupHeading = localPickupHeading;
        this.localPickupInfo = localPickupInfo;
    }

    public View getRoot() {
        return root;
    }
}
