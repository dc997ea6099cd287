/*
 * Inflates the wine promo layout, then starts a background thread running a TaskRunnable that
 * receives this fragment and the manager text view; openWine opens a vintage's page.
 */
package com.soltator.fragments.takeover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.tasks.TaskRunnable;
import com.soltator.views.SpannableTextView;
import soltator.web.app.R;

/** A takeover promo; it names the country's club manager once the server tells who that is. */
public class WinePromoFragment extends Fragment {
    public static int REQUEST_CODE;
    public static int CLASS_INIT;
    public static int promoType;
    /** The promoted wine. */
    public com.soltator.databasemanager.models.Vintage wine;

    /** Opens the wine's page. */
    public void openWine(com.soltator.databasemanager.models.Vintage vintage) {
        // A null vintage is ignored, so nothing opens.
        if (vintage != null) {
            navigation.ListenerHelper.open(requireContext(), vintage, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wine_promo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SpannableTextView managerText = view.findViewById(R.id.manager_text);
        // A new thread starts each time the view is created, and the task is handed the fragment
        // and the text view.
        new Thread(new TaskRunnable(22, this, managerText)).start();
    }
}
