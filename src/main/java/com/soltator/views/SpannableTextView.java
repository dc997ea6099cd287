/*
 * Adds a tap callback to a text view, plus a span that swaps the typeface of the text it covers.
 */
package com.soltator.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose text may carry spans (links, styles). */
public class SpannableTextView extends AppCompatTextView {
    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told when the text is tapped. */
    public interface OnTextClickedListener {
        void onTextClicked();
    }

    public void setOnTextClickedListener(OnTextClickedListener listener) {
        // A null listener clears the click listener; otherwise the view's plain click is adapted
        // to call onTextClicked.
        setOnClickListener(listener == null ? null : v -> listener.onTextClicked());
    }

    /** Draws its text in a typeface. */
    public static class CustomTypefaceSpan extends MetricAffectingSpan {
        public final Typeface typeface;

        public CustomTypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTypeface(typeface);
        }

        /**
         * Measuring with the same typeface used for drawing keeps line widths and wrapping in step
         * with the drawn glyphs.
         */
        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(typeface);
        }
    }
}
