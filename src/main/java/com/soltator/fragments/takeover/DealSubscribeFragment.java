package com.soltator.fragments.takeover;

/** A takeover page offering the deals subscription; closing ends its screen. */
public class DealSubscribeFragment extends BaseFragment {
}
