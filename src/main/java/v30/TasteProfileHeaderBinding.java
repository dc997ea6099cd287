/*
 * Holds the views of the taste profile card's header, set once by the constructor.
 */
package v30;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltator.views.OvalImageView;
import com.soltator.views.StardustTextureView;

/** The views of the taste profile card's header. */
public final class TasteProfileHeaderBinding {
    public final ConstraintLayout root;
    /**
     * Typed as View even though the constructor only accepts an ImageView, so a caller that needs
     * ImageView methods must cast it.
     */
    public final View badge;
    public final ConstraintLayout layout;
    public final StardustTextureView stardust;
    /**
     * Kept as a plain View, but it is always an OvalImageView because that is the only type the
     * constructor takes.
     */
    public final View userProfileImage;
    public final TextView yourTasteProfile;
    public final TextView yourTasteProfileDescription;

    /**
     * The narrower parameter types decide which kinds of view can be passed in, while the fields
     * store them as plain View.
     */
    public TasteProfileHeaderBinding(ConstraintLayout root, ImageView badge, ConstraintLayout layout, StardustTextureView stardust, OvalImageView userProfileImage, TextView yourTasteProfile, TextView yourTasteProfileDescription) {
        this.root = root;
        this.badge = badge;
        this.layout = layout;
        this.stardust = stardust;
        this.userProfileImage = userProfileImage;
        this.yourTasteProfile = yourTasteProfile;
        this.yourTasteProfileDescription = yourTasteProfileDescription;
    }
}
