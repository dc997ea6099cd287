/*
 * Reacts to the soft keyboard's editor action on a text field: a Send action hands the stored
 * anchor, the two views, the button and the input layout to host.submit, while every other action
 * is left to default handling.
 */
package app.orders.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.soltator.views.TextInputLayoutWithEditText;

public final class ImeDoneListener implements TextView.OnEditorActionListener {

    public final InputFormController host;
    public final Button button;
    public final TextInputLayoutWithEditText inputLayout;
    public final View anchorView;
    public final View firstView;
    public final View secondView;

    public ImeDoneListener(InputFormController host, Button button, TextInputLayoutWithEditText inputLayout, View anchorView, View firstView, View  secondView) {
        this.host = host;
        this.button = button;
        this.inputLayout = inputLayout;
        this.anchorView = anchorView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            host.submit(anchorView, firstView, secondView, button, inputLayout);
            // Returning true marks the Send action consumed, so the TextView's own default
            // handling for it is skipped.
            return true;
        }
        return false;
    }
}
