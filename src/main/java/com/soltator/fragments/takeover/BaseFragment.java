/*
 * A takeover page whose openBanner passes a view intent for the banner's url to d2_2.k0; a banner
 * without a url is ignored.
 */
package com.soltator.fragments.takeover;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.d2_2;
import androidx.fragment.app.Fragment;

import com.soltator.jsonModels.Banner;

/** A takeover page; its banners open their links. */
public class BaseFragment extends Fragment {
    public void openBanner(Banner banner) {
        if (banner.url != null) {
            d2_2.k0(requireContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(banner.url)));
        }
    }
}
