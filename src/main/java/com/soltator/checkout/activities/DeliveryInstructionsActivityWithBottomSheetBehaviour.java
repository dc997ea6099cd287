/*
 * Builds a vertical sheet with an instructions field, prefilled from the extra, and an OK button.
 * A tap wraps the typed text as an OptionBackend's name, returns it with RESULT_OK and closes.
 * Backing out sets no result.
 */
package com.soltator.checkout.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.soltator.checkout.R;
import com.soltator.restmanager.models.OptionBackend;

/** The delivery instructions sheet (extras: ARG_SHOPPING_CART_ID, delivery_instructions_text): the instructions given are the result (ARG_SELECTED_OPTION). */
public class DeliveryInstructionsActivityWithBottomSheetBehaviour extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout sheet = new LinearLayout(this);
        sheet.setOrientation(LinearLayout.VERTICAL);
        EditText instructions = new EditText(this);
        // With a view id, the framework saves and restores the typed text when the activity is
        // recreated. An EditText without an id keeps no such state.
        instructions.setId(R.id.delivery_instructions_text);
        instructions.setHint(R.string.delivery_instructions);
        // A missing extra gives null, which leaves the field empty.
        instructions.setText(getIntent().getStringExtra("delivery_instructions_text"));
        Button done = new Button(this);
        done.setId(R.id.delivery_instructions_done);
        done.setText(android.R.string.ok);
        done.setOnClickListener(view -> {
            OptionBackend option = new OptionBackend();
            // The text is taken as typed, untrimmed, and may be empty.
            option.name = instructions.getText().toString();
            setResult(RESULT_OK, new Intent().putExtra("ARG_SELECTED_OPTION", option));
            finish();
        });
        sheet.addView(instructions);
        sheet.addView(done);
        setContentView(sheet);
    }
}
