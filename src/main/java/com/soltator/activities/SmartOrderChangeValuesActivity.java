/*
 * Builds the form in code: a spinner over every ItemViewType, a decimal number field for the
 * weight, a date picker and a time picker, stacked vertically inside a ScrollView. The views are
 * stored in a SmartOrderFormHolder, and the OK button's ClickDispatcher (action 1) receives this
 * activity and that holder, so the holder's fields are all set before the button is added.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TimePicker;

import java.util.Arrays;
import java.util.List;

import app.callbacks2.ClickDispatcher;
import app.smartorder.SmartOrderFormHolder;
import viewtypes.ItemViewType;

/** A debug screen: sets the weight and the interaction date of a stored smart order item type. */
public class SmartOrderChangeValuesActivity extends BaseActivity {
    /**
     * The spinner's items come from this list in ItemViewType.values() order, so a selected
     * position indexes this list.
     */
    public final List<ItemViewType> types = Arrays.asList(ItemViewType.values());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SmartOrderFormHolder form = new SmartOrderFormHolder();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Spinner typeSpinner = new Spinner(this);
        typeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types));
        EditText weightInput = new EditText(this);
        // The decimal flag lets weights such as 0.5 be typed; without the signed flag a minus sign
        // is not accepted.
        weightInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        form.typeSpinner = typeSpinner;
        form.weightInput = weightInput;
        form.datePicker = new DatePicker(this);
        form.timePicker = new TimePicker(this);
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(new ClickDispatcher(1, this, form));
        root.addView(typeSpinner);
        root.addView(weightInput);
        root.addView(form.datePicker);
        root.addView(form.timePicker);
        root.addView(save);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }
}
