package com.soltator.views;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/** A clickable part of a text, handing the click to its listener. */
public class ClickSpan extends ClickableSpan {
    public interface OnClickListener {
        void onClick(View view);
    }

    private final OnClickListener listener;

    public ClickSpan(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onClick(widget);
    }
}
