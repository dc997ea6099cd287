// Stand-in for the MultiSlider range slider (io.apptik.widget:multislider is not served): two thumbs (c_2, value c)
// from 0 to 100; a_2 is the listener type of a thumb's new value.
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

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbs.add(new c_2());
        thumbs.add(new c_2());
        thumbs.get(1).c = 100;
    }

    public c_2 getThumb(int index) {
        return thumbs.get(index);
    }
}
