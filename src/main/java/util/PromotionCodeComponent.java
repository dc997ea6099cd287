package util;

import android.widget.PopupWindow;

/** The checkout's voucher reminder popup; its button applies the voucher through the listener's screen. */
public class PromotionCodeComponent {
    public final Object listener;
    public final PopupWindow popupWindow;

    public PromotionCodeComponent(Object listener, PopupWindow popupWindow) {
        this.listener = listener;
        this.popupWindow = popupWindow;
    }
}
