/*
 * A seek bar fixed to 0–10 that forwards each progress change to one listener as an index. It
 * wraps the platform seek-bar listener, so setting it replaces any seek-bar listener set before.
 */
package com.soltator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The 0 to 10 scale of the "would you recommend us" question; its listener is told each index picked. */
public class NetPromoterRangeBar extends AppCompatSeekBar {
    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(NetPromoterRangeBar bar, int index);
    }

    public NetPromoterRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Progress runs from 0 to max, so max 10 gives eleven positions.
        setMax(10);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for programmatic changes too, since fromUser is not checked.
                listener.onIndexChangeListener(NetPromoterRangeBar.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
