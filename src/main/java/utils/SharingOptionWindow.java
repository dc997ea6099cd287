package utils;

import android.widget.PopupWindow;

/** A popup with the share options; closing tells the listener. */
public class SharingOptionWindow {
    public final PopupWindow popupWindow;
    public final Listener listener;

    public interface Listener {
        void onClose();
    }

    public SharingOptionWindow(PopupWindow popupWindow, Listener listener) {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }
}
