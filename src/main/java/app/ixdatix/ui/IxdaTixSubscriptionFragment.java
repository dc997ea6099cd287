package app.ixdatix.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.soltator.jsonModels.IxdaTixSubscriptionInfo;

import java.io.Serializable;

/** A wine-club subscription's management page; its box content opens as a mixed case. */
public class IxdaTixSubscriptionFragment extends Fragment {
    public Context context;
    public long clubId;
    public IxdaTixSubscriptionInfo subscriptionInfo;
    public Serializable mixedCase;
    /** The club's management screen, which tracks the order. */
    public Object listener;
    public String trackingId;
}
