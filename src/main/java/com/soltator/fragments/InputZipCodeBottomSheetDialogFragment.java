package com.soltator.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.soltator.CoreApplication;
import com.soltator.activities.InputZipCodeBottomSheetActivity;
import com.soltator.jsonModels.address.Field;
import com.soltator.views.R;

import app.callbacks2.ClickDispatcher;

/** Asks for the zip code the cart ships to, checked against the address format's zip field. */
public class InputZipCodeBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public TextInputLayout zipInputLayout;
    public View progressView;
    /** The country the zip code is asked for. */
    public String countryCode;
    /** The address format's zip field (its mask). */
    public Field field = new Field();

    /** The submit button's owner (ClickDispatcher 10). */
    public static final class ZipSubmitListener {
        public final InputZipCodeBottomSheetDialogFragment dialog;

        public ZipSubmitListener(InputZipCodeBottomSheetDialogFragment dialog) {
            this.dialog = dialog;
        }

        /** Told the zip code that the lookup found (null: none); the sheet then submits it, or the one typed. */
        public static final class ZipLookupCallback {
            public final ZipSubmitListener listener;
            public final String inputZip;

            public ZipLookupCallback(ZipSubmitListener listener, String inputZip) {
                this.listener = listener;
                this.inputZip = inputZip;
            }

            public void onResult(String zipCode) {
                listener.dialog.progressView.post(() -> {
                    listener.dialog.progressView.setVisibility(View.GONE);
                    submitZip(listener.dialog, zipCode != null ? zipCode : inputZip);
                });
            }
        }
    }

    /** Keeps the zip code as the one the cart ships to and closes the sheet. */
    public static void submitZip(InputZipCodeBottomSheetDialogFragment dialog, String zip) {
        CoreApplication.instance.getPreferences().edit().putString("pref_key_zip", zip).apply();
        dialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottom_sheet_input_zip_code, container, false);
        zipInputLayout = root.findViewById(R.id.zip_input_layout);
        progressView = root.findViewById(R.id.progress_view);
        root.findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(10, new ZipSubmitListener(this), field));
        return root;
    }

    /** Closed, the sheet closes the screen that only shows it. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof InputZipCodeBottomSheetActivity) {
            getActivity().finish();
        }
    }
}
