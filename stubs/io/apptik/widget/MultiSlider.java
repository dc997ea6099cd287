// Stand-in for the MultiSlider range slider (io.apptik.widget:multislider is not served): thumbs (c_2, value c) between a
// minimum and a maximum; a_2 is told each thumb's new value.
package io.apptik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MultiSlider extends View {
    public interface a_2 {
        void c(MultiSlider slider, c_2 thumb, int thumbIndex, int value);
    }

    /** A thumb and its value. */
    public static final class c_2 {
        public int c;
    }

    private final List<c_2> thumbs = new ArrayList<>();
    private int min;
    private int max = 100;
    private a_2 listener;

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
    public void setValue(int thumbIndex, int value) {
        c_2 thumb = thumbs.get(thumbIndex);
        thumb.c = Math.max(min, Math.min(max, value));
        if (listener != null) {
            listener.c(this, thumb, thumbIndex, thumb.c);
        }
    }
}
