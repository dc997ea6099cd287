package app.orders.ui;

import android.view.View;
import android.widget.Button;

import com.soltator.views.TextInputLayoutWithEditText;

/** A form that submits its input when the keyboard's send action is pressed. */
public interface InputFormController {
    void submit(View anchorView, View firstView, View secondView, Button button, TextInputLayoutWithEditText inputLayout);
}
