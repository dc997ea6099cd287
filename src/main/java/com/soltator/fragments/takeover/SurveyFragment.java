/*
 * Inflates the survey layout and keeps its image, title, message, button and banner views in
 * fields. onCreateView must run before showBanner, which writes into those views; loadImage fills
 * any given image view.
 */
package com.soltator.fragments.takeover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltator.jsonModels.Banner;
import com.soltator.models.Survey;

import imaging.PicassoInstance;
import soltator.web.app.R;

/** A survey takeover page; closing it finishes its screen. An answer shows its message and a banner of the question and answer. */
public class SurveyFragment extends Fragment {
    public Survey survey;
    /**
     * Created empty with the fragment; showBanner uses its argument, not this field.
     */
    public final Banner banner = new Banner();
    public ImageView topImage;
    public TextView titleText;
    public TextView messageText;
    public Button actionButton;
    public TextView bannerText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey, container, false);
        topImage = view.findViewById(R.id.top_image);
        titleText = view.findViewById(R.id.title_text);
        messageText = view.findViewById(R.id.message_text);
        actionButton = view.findViewById(R.id.action_button);
        bannerText = view.findViewById(R.id.banner_text);
        return view;
    }

    /**
     * Needs bannerText from onCreateView. A banner with question "Red?" and answer "Yes" shows two
     * lines, "Red?" then "Yes", and the text is made visible.
     */
    public void showBanner(Banner banner) {
        bannerText.setText(banner.question + "\n" + banner.answer);
        bannerText.setVisibility(View.VISIBLE);
    }

    /**
     * Loads through the shared Picasso instance, with no completion callback.
     */
    public void loadImage(ImageView view, String url) {
        PicassoInstance.get().load(url).into(view, null);
    }
}
