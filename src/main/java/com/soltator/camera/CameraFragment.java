/*
 * Hosts the camera for one scan type, read from the arguments when the view is built, and serves
 * as the CameraHost that the application interface and preview call back into. The shutter is
 * disabled in onShutter and enabled again in onImageSaved, so it can't be pressed again until the
 * taken picture is saved. Events received between onStart and onStop keep the quick-compare strip
 * in step with saved images, removed compares and upload answers. For wine-list scans the saved
 * file is decoded on a background thread into the capturing activity before the scan screen's
 * dispatch runs.
 */
package com.soltator.camera;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.CaptureCameraActivity;
import com.soltator.databasemanager.models.QuickCompare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.nio.file.Files;

import app.camera.MyApplicationInterface;
import app.camera.QuickCompareAdapter;
import app.camera.ScanType;
import app.camera.host.CameraHost;
import app.camera.preview.CameraPreview;
import app.dispatch.DispatchRunnable;
import app.events.ScanImageSavedEvent;
import database.AppHolder;
import events.CompareRemovedEvent;
import events.LabelScanEvent;
import soltator.web.app.R;

/**
 * The label camera: a preview and a shutter; each picture is written and stored as a scan of the
 * fragment's scan type (argument "scan_type"). In quick-compare mode a strip above the preview shows
 * the compares taken (a tile's tap previews its photo), and a compare's retry takes it off the strip.
 * A wine list's picture is stored by the scan screen (app.dispatch.DispatchRunnable 12).
 */
public class CameraFragment extends Fragment implements CameraHost {
    /**
     * Holds the ScanType constant's name, since the Bundle stores it as a string.
     */
    public static final String ARG_SCAN_TYPE = "scan_type";

    /**
     * Kept as SINGLE when the argument is missing.
     */
    public ScanType scanType = ScanType.SINGLE;
    public CameraPreview cameraPreview;
    public MyApplicationInterface applicationInterface;
    public QuickCompareAdapter quickCompareAdapter;
    public View shutter;

    public static CameraFragment newInstance(ScanType scanType) {
        CameraFragment fragment = new CameraFragment();
        Bundle args = new Bundle();
        // Stored by name so valueOf can restore it: QUICK_COMPARE is stored as the string
        // "QUICK_COMPARE".
        args.putString(ARG_SCAN_TYPE, scanType.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().getString(ARG_SCAN_TYPE) != null) {
            // A name that matches no constant makes valueOf throw IllegalArgumentException.
            scanType = ScanType.valueOf(getArguments().getString(ARG_SCAN_TYPE));
        }
        View root = inflater.inflate(R.layout.fragment_camera, container, false);
        // Built before the preview because the preview's constructor takes it.
        applicationInterface = new MyApplicationInterface(requireActivity(), savedInstanceState, this);
        cameraPreview = new CameraPreview(applicationInterface, (FrameLayout) root.findViewById(R.id.preview_container));
        applicationInterface.setScanType(scanType);
        shutter = root.findViewById(R.id.shutter);
        shutter.setOnClickListener(v -> cameraPreview.takePicture());
        // Only quick-compare mode creates the adapter; in any other mode quickCompareAdapter stays
        // null, which the event handlers check.
        if (scanType == ScanType.QUICK_COMPARE) {
            RecyclerView list = root.findViewById(R.id.quick_compare_list);
            quickCompareAdapter = new QuickCompareAdapter(requireActivity());
            list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(quickCompareAdapter);
            // The tapped tile's label-scan image id is parsed into the data URI of the preview
            // screen.
            quickCompareAdapter.itemClickListener = (parent, view, position, id) -> startActivity(new Intent(getContext(), ScanPreviewActivity.class)
                    .setData(Uri.parse(quickCompareAdapter.compares.get(position).getLabelScan().getImage_id())));
            list.setVisibility(View.VISIBLE);
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events posted while the fragment is stopped are not
        // received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanImageSaved(ScanImageSavedEvent event) {
        if (quickCompareAdapter != null) {
            // The event's local label id is the key for the quick-compare DAO; if no compare is
            // found, nothing is added.
            QuickCompare compare = AppHolder.quickCompareDao().load(event.localLabelId);
            if (compare != null) {
                quickCompareAdapter.addCompare(compare);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompareRemoved(CompareRemovedEvent event) {
        // indexOf uses the compare's equals; -1 covers both a missing adapter and a compare not on
        // the strip.
        int position = quickCompareAdapter == null ? -1 : quickCompareAdapter.compares.indexOf(event.compare);
        if (position != -1) {
            quickCompareAdapter.removeCompare(position);
        }
    }

    /** A compare's upload was answered: the tiles show the answers. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLabelScan(LabelScanEvent event) {
        if (quickCompareAdapter != null) {
            // Redraws every tile rather than the answered one.
            quickCompareAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public CameraPreview getCameraPreview() {
        return cameraPreview;
    }

    @Override
    public void onCaptureStarted() {
    }

    @Override
    public boolean skipsProcessing() {
        // For wine-list scans onImageSaved handles the saved file itself.
        return scanType == ScanType.WINE_LIST;
    }

    @Override
    public void onShutter() {
        shutter.setEnabled(false);
    }

    @Override
    public void onImageSaved(File file) {
        // Enabled again before the file is handled, so a null file still frees the shutter.
        shutter.setEnabled(true);
        if (skipsProcessing() && file != null) {
            // Taken before the thread starts, while the fragment is attached; a host that is not a
            // CaptureCameraActivity makes the cast throw.
            CaptureCameraActivity activity = (CaptureCameraActivity) requireActivity();
            new Thread(() -> {
                try {
                    // Reading and decoding run on a new thread; on a read error the thread ends
                    // without dispatching.
                    byte[] picture = Files.readAllBytes(file.toPath());
                    // decodeByteArray gives null for bytes it can't decode, and that null is still
                    // stored and dispatched.
                    activity.capturedImage = BitmapFactory.decodeByteArray(picture, 0, picture.length);
                } catch (java.io.IOException e) {
                    return;
                }
                // Runs on this background thread, only after capturedImage is set.
                new DispatchRunnable(activity, 12).run();
            }).start();
        }
    }

    @Override
    public void setCapturePaused(boolean paused) {
        // Passes the pause straight through to the preview.
        cameraPreview.setPaused(paused);
    }
}
