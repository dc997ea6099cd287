package adapters;

import android.content.Context;
import android.widget.SeekBar;

/** Rows with a slider each (taste preferences); the highlighted row's thumb is cork-coloured. */
public class SliderAdapter {
    public final Context context;
    public boolean highlighted;

    public SliderAdapter(Context context) {
        this.context = context;
    }

    public static final class SliderHolder {
        /** Sets a row's slider thumb once the slider is laid out. */
        public static final class ThumbSetup {
            public final SliderAdapter outer;
            public final SeekBar seekBar;

            public ThumbSetup(SliderAdapter outer, SeekBar seekBar) {
                this.outer = outer;
                this.seekBar = seekBar;
            }
        }
    }
}
