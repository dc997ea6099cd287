// Stand-in for the MultiSlider widget (io.apptik.widget, not served): a range slider with thumbs
// whose values (field c of a thumb) lie between the slider's minimum and maximum; a listener (a_2)
// hears when a thumb's value changes.
package io.apptik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MultiSlider extends View {
    public final List<c_2> thumbs = new ArrayList<>();
    public int min;
    public int max = 100;
    public a_2 listener;

    public interface a_2 {
        void c(MultiSlider slider, c_2 thumb, int thumbIndex, int value);
    }

    /** A thumb and its value. */
    public static final class c_2 {
        public int c;
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbs.add(new c_2());
        thumbs.add(new c_2());
        thumbs.get(1).c = max;
    }

    public c_2 getThumb(int index) {
        return thumbs.get(index);
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOnThumbValueChangeListener(a_2 listener) {
        this.listener = listener;
    }

    /** Moves a thumb, kept within the range, and tells the listener. */
    public void setValue(int index, int value) {
        c_2 thumb = thumbs.get(index);
        thumb.c = Math.max(min, Math.min(max, value));
        if (listener != null) {
            listener.c(this, thumb, index, thumb.c);
        }
    }
}
