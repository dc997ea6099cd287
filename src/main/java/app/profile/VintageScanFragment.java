package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.soltator.R;
import com.soltator.activities.CaptureCameraActivity;
import com.soltator.databasemanager.models.UserVintage;

/**
 * A label scan's progress screen: the flipper goes from waiting to the result, which names the
 * scanned wine or tells that the scan failed and offers another scan.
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
        result.setText(vintage.getLocal_vintage().getName());
        scanButton.setVisibility(View.GONE);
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
