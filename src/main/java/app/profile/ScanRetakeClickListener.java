/*
 * Forwards a retake click from a ScanningFragmentForRetake to its host activity. The host must
 * implement RetakeHost, or the cast in onClick throws.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.soltator.fragments.ScanningFragmentForRetake;

public final class ScanRetakeClickListener implements View.OnClickListener {
    public final ScanningFragmentForRetake fragment;

    public ScanRetakeClickListener(ScanningFragmentForRetake fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        ((ScanningFragmentForRetake.RetakeHost) fragment.getActivity()).onRetakeClicked();
    }
}
