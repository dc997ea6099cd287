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
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.jsonModels.address.Field;
import com.soltator.requestbodies.PutCartBody;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.views.R;

import app.callbacks2.ClickDispatcher;
import app.orders.ui.PendingCartItems;
import locale.LocaleUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Asks for the zip code the cart ships to, checked against the address format's zip field. */
public class InputZipCodeBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public TextInputLayout zipInputLayout;
    public View progressView;
    /** The country the zip code is asked for. */
    public String countryCode;
    /** The address format's zip field (its mask), once the country's format is loaded. */
    public Field field = new Field();
    /** The cart that ships to the zip code, when the sheet was opened for one. */
    public Long cartId;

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

    /** Keeps the zip code as the one the cart ships to (the sheet's cart gets it too) and closes the sheet; if the cart can't take it, the sheet stays open with an error. */
    public static void submitZip(InputZipCodeBottomSheetDialogFragment dialog, String zip) {
        CartBackend cart = dialog.cartId != null ? PendingCartItems.getCart(dialog.cartId) : null;
        if (cart == null) {
            CoreApplication.instance.getPreferences().edit().putString("pref_key_zip", zip).apply();
            dialog.dismiss();
            return;
        }
        PutCartBody body = new PutCartBody(cart.coupon_discount != null ? cart.coupon_discount.code : null, cart.shipping_country, cart.shipping_state,
                cart.ice_pack, zip, null, null);
        LocaleUtils.getRestInterface().updateCart(cart.id, body, PendingCartItems.getRequestTag(), null).enqueue(new Callback<CartBackend>() {
            @Override
            public void onResponse(Call<CartBackend> call, Response<CartBackend> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PendingCartItems.store(response.body());
                    CoreApplication.instance.getPreferences().edit().putString("pref_key_zip", zip).apply();
                    dialog.dismiss();
                    return;
                }
                dialog.zipInputLayout.setError(dialog.zipInputLayout.getContext().getString(R.string.something_went_wrong_please_try_again_later));
            }

            @Override
            public void onFailure(Call<CartBackend> call, Throwable t) {
                dialog.zipInputLayout.setError(dialog.zipInputLayout.getContext().getString(R.string.something_went_wrong_please_try_again_later));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottom_sheet_input_zip_code, container, false);
        zipInputLayout = root.findViewById(R.id.zip_input_layout);
        progressView = root.findViewById(R.id.progress_view);
        root.findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(10, new ZipSubmitListener(this), field));
        if (countryCode != null) {
            LocaleUtils.getRestInterface().getAddressFormat(countryCode).enqueue(new Callback<AddressFormat>() {
                @Override
                public void onResponse(Call<AddressFormat> call, Response<AddressFormat> response) {
                    Field zip = response.isSuccessful() && response.body() != null && response.body().fields != null ? response.body().fields.get("zip") : null;
                    if (zip != null) {
                        field.mask = zip.mask;
                    }
                }

                @Override
                public void onFailure(Call<AddressFormat> call, Throwable t) {
                }
            });
        }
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
