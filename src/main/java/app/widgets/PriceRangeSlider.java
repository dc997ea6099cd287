package app.widgets;

import com.soltator.restmanager.models.PriceRange;

import io.apptik.widget.MultiSlider;

/** A price range picker: the slider's thumbs map onto the price range. */
public class PriceRangeSlider {
    public MultiSlider slider;
    public PriceRange priceRange;
    public int minValue;
    public int maxValue;
}
