/*
 * Inflates its own layout into itself, then reads the framework hint and inputType attributes
 * straight from the AttributeSet and applies them to the inner edit text. Callers read and write
 * text through it, and show or clear the message line, whose colour depends on the message type.
 */
package com.soltator.views.designcomponents;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltator.models.InputFieldErrorModel;

import soltator.web.app.R;

/**
 * A text field with a message line under it (an error or a warning). It takes android:hint and
 * android:inputType from its layout.
 */
public class CustomTextInputFieldWithError extends LinearLayout {
    /**
     * The framework attribute namespace, so android:hint and android:inputType can be read from a
     * custom view's attributes.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public static final class Binding {
        public final EditText editText;
        public final TextView errorText;

        Binding(View root) {
            editText = root.findViewById(R.id.edit_text);
            errorText = root.findViewById(R.id.error_text);
        }
    }

    public final Binding binding;

    public CustomTextInputFieldWithError(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attached to this view, so Binding's lookups on this must come after the inflate.
        LayoutInflater.from(context).inflate(R.layout.view_text_input_with_error, this, true);
        binding = new Binding(this);
        if (attrs != null) {
            // Returns 0 when hint is a literal string rather than a resource reference; the
            // literal is then read as text.
            int hint = attrs.getAttributeResourceValue(ANDROID, "hint", 0);
            if (hint != 0) {
                binding.editText.setHint(hint);
            } else if (attrs.getAttributeValue(ANDROID, "hint") != null) {
                binding.editText.setHint(attrs.getAttributeValue(ANDROID, "hint"));
            }
            // Falls back to plain text input when the layout gives no inputType.
            binding.editText.setInputType(attrs.getAttributeIntValue(ANDROID, "inputType", InputType.TYPE_CLASS_TEXT));
        }
    }

    public void setText(String text) {
        binding.editText.setText(text);
    }

    public Binding getBinding() {
        return binding;
    }

    public String getText() {
        // Trimmed, so "  abc " reads back as "abc"; setText stores text untrimmed.
        return binding.editText.getText().toString().trim();
    }

    public void enableErrorMessage(InputFieldErrorModel model) {
        enableErrorMessage(model, false);
    }

    /** Shows the message; with requestFocus the field takes the focus too. */
    public void enableErrorMessage(InputFieldErrorModel model, boolean requestFocus) {
        binding.errorText.setText(model.errorString);
        // BLOCKER gets ruby; WARNING, or any other type, gets cork.
        binding.errorText.setTextColor(ContextCompat.getColor(getContext(),
                model.errorMessageType == ErrorMessageType.BLOCKER ? R.color.ruby : R.color.cork));
        binding.errorText.setVisibility(VISIBLE);
        if (requestFocus) {
            binding.editText.requestFocus();
        }
    }

    public void removeErrorMessages() {
        binding.errorText.setText(null);
        binding.errorText.setVisibility(GONE);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Forwards focus requests on the whole field to the edit text, so moving focus to this
        // view lands in the input.
        return binding.editText.requestFocus(direction, previouslyFocusedRect);
    }
}
