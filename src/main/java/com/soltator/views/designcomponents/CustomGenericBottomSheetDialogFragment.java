/*
 * Carries all display text in the fragment's arguments, which newInstance writes and onCreateView
 * reads back, so the content survives re-creation. Both taps follow the same pattern: tell the
 * listener if one is set, then dismiss.
 */
package com.soltator.views.designcomponents;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import soltator.web.app.R;

/**
 * A bottom sheet with a title, an optional subtitle and icon, a call-to-action button and an
 * underlined link; the listener hears which of the two was tapped, then the sheet closes.
 */
public class CustomGenericBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = "CustomGenericBottomSheetDialogFragment";

    public interface IHelper {
        void onCtaClick();

        void onUnderlinedCtaClick();
    }

    /**
     * A plain field, not part of the arguments, so a re-created fragment has no listener until one
     * is set again; every call site checks for null.
     */
    public IHelper listener;

    public static CustomGenericBottomSheetDialogFragment newInstance(String title, String subtitle, Integer iconResource, String cta, String underline) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("subtitle", subtitle);
        // The icon key is written only when an icon is given; onCreateView uses its presence to
        // decide whether the icon shows.
        if (iconResource != null) {
            args.putInt("icon", iconResource);
        }
        args.putString("cta", cta);
        args.putString("underline", underline);
        CustomGenericBottomSheetDialogFragment fragment = new CustomGenericBottomSheetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The call-to-action button: the listener is told, then the sheet closes. */
    public static void onActionClick(CustomGenericBottomSheetDialogFragment fragment, View view) {
        // Same steps as the button's own click handler set in onCreateView.
        if (fragment.listener != null) {
            fragment.listener.onCtaClick();
        }
        fragment.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_generic_bottom_sheet, container, false);
        // Throws if the fragment was made without arguments, that is, not through newInstance.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_header)).setText(args.getString("title"));
        TextView subtitle = view.findViewById(R.id.tv_sub_header);
        subtitle.setText(args.getString("subtitle"));
        // A null subtitle hides its line instead of leaving a blank gap.
        subtitle.setVisibility(args.getString("subtitle") == null ? View.GONE : View.VISIBLE);
        ImageView icon = view.findViewById(R.id.iv_icon);
        if (args.containsKey("icon")) {
            icon.setImageResource(args.getInt("icon"));
        } else {
            icon.setVisibility(View.GONE);
        }
        Button cta = view.findViewById(R.id.btn_cta);
        cta.setText(args.getString("cta"));
        cta.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCtaClick();
            }
            dismiss();
        });
        TextView underline = view.findViewById(R.id.tv_underlined);
        underline.setText(args.getString("underline"));
        // The bitwise OR keeps the text view's other paint flags while adding the underline.
        underline.setPaintFlags(underline.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        underline.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUnderlinedCtaClick();
            }
            dismiss();
        });
        return view;
    }
}
