package app.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.soltator.R;
import com.soltator.activities.CaptureCameraActivity;
import com.soltator.activities.UnmatchedPreviewActivity;
import com.soltator.databasemanager.models.UserVintage;

import navigation.UserProfileNavigator;

/**
 * A label scan's progress screen: the flipper goes from waiting to the result, which names the
 * scanned wine and opens its page, shows the photo that matched no wine, or tells that the scan
 * failed and offers another scan.
 */
public class VintageScanFragment extends Fragment {
    public ViewFlipper flipper;
    /** The user's wine the scan belongs to. */
    public UserVintage vintage;
    private TextView result;
    private View scanButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_vintage_scan, container, false);
        flipper = root.findViewById(R.id.flipper);
        result = root.findViewById(R.id.scan_result);
        scanButton = root.findViewById(R.id.scan_button);
        scanButton.setOnClickListener(new ButtonClickListener(this));
        return root;
    }

    public void showCompletedScan() {
        scanButton.setVisibility(View.GONE);
        if (vintage.getLocal_vintage() != null) {
            result.setText(vintage.getLocal_vintage().getName());
            UserProfileNavigator.openUserVintage(requireActivity(), vintage, null, null, null, null, true);
        } else {
            result.setText(R.string.no_wine_matched_the_label);
            startActivity(new Intent(getContext(), UnmatchedPreviewActivity.class).setData(Uri.parse(vintage.getLabelScan().getImage_id())));
        }
    }

    public void showScanFailed() {
        result.setText(R.string.something_went_wrong_please_try_again_later);
        scanButton.setVisibility(View.VISIBLE);
    }

    /** Opens the camera for another scan. */
    public static void onScanButtonClick(VintageScanFragment fragment) {
        fragment.startActivity(new Intent(fragment.getContext(), CaptureCameraActivity.class));
    }
}
