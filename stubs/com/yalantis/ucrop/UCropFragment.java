// Stand-in for uCrop's UCropFragment under its obfuscated member names (uCrop is not served): it shows the photo of
// its arguments and, asked to crop, cuts it to their aspect ratio around its centre and saves it to their output.
// N1 is the view that blocks touches while cropping, a the host's callback (UCropFragmentCallback: L1 tells it that
// cropping runs), h the crop view whose k(...) crops and saves the image and tells the crop callback (a_2), O1 and P1
// the output's format and quality.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UCropFragment extends Fragment {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

    public View N1;
    public UCropFragmentCallback a;
    public final CropImageView h = new CropImageView();
    public Object O1 = Bitmap.CompressFormat.JPEG;
    public Object P1 = 90;

    public static UCropFragment newInstance(Bundle arguments) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a = (UCropFragmentCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ImageView photo = new ImageView(inflater.getContext());
        photo.setImageBitmap(BitmapFactory.decodeFile(((Uri) requireArguments().getParcelable(EXTRA_INPUT_URI)).getPath()));
        N1 = new View(inflater.getContext());
        root.addView(photo);
        root.addView(N1);
        return root;
    }

    /** The crop view: the photo cut to the aspect ratio around its centre. */
    public final class CropImageView {
        public void k(Object format, Object quality, a_2 callback) {
            Bundle arguments = requireArguments();
            Uri output = arguments.getParcelable(EXTRA_OUTPUT_URI);
            Bitmap photo = BitmapFactory.decodeFile(((Uri) arguments.getParcelable(EXTRA_INPUT_URI)).getPath());
            float aspect = arguments.getFloat(EXTRA_ASPECT_RATIO_X, 0) / arguments.getFloat(EXTRA_ASPECT_RATIO_Y, 1);
            int width = photo == null ? 0 : photo.getWidth();
            int height = photo == null ? 0 : photo.getHeight();
            if (aspect > 0) {
                width = Math.min(width, Math.round(height * aspect));
                height = Math.min(height, Math.round(width / aspect));
            }
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                Bitmap cropped = Bitmap.createBitmap(photo, (photo.getWidth() - width) / 2, (photo.getHeight() - height) / 2, width, height);
                cropped.compress((Bitmap.CompressFormat) format, (Integer) quality, out);
                callback.onCropped(output);
            } catch (IOException | RuntimeException e) {
                callback.onCropped(null);
            }
        }
    }
}
