package app.smartorder;

import android.view.View;

/** The smart order debug form: weight, date and time of the last interaction, and the item type. */
public final class SmartOrderFormHolder {
    public View weightInput;
    public View datePicker;
    public View timePicker;
    public View typeSpinner;
}
