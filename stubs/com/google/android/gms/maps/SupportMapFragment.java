// Stand-in for Google Maps' SupportMapFragment (Play services maps is not served): a fragment holding a
// map without tiles; P (getMapAsync) hands the map to the callback once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    public final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void P(OnMapReadyCallback callback) {
        if (getView() != null) {
            callback.onMapReady(map);
        } else {
            getViewLifecycleOwnerLiveData().observeForever(owner -> {
                if (owner != null) {
                    callback.onMapReady(map);
                }
            });
        }
    }
}
