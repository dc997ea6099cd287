/*
 * Shows a list of reasons in a bottom sheet, under a title and subtitle. The reason type extra
 * decides the source of the list: SKIP and CANCEL each fetch their list with a network call and
 * show a spinner meanwhile, while SUB_REASONS takes its list from an extra and shows it at once.
 * The activity finishes when the sheet is hidden, when the type is missing or unknown, or when the
 * sub-reasons are absent or empty.
 */
package com.soltator.marketsection.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ixdatix.ui.IxdaTixReasonAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.soltator.activities.BaseActivity;
import com.soltator.jsonModels.IxdaTixReason;
import com.soltator.marketsection.R;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import locale.LocaleUtils;

public class ReasonActivityWithBottomSheetBehaviour extends BaseActivity implements IxdaTixReasonAdapter.Listener {

    /**
     * Read from the WINE_CLUB_REASON_TYPE extra; each value selects one branch in onCreate.
     */
    public enum ReasonType {
        SKIP,
        CANCEL,
        SUB_REASONS
    }

    public View progressBar;
    public RecyclerView recyclerView;
    public ReasonType reasonType;
    public ArrayList<IxdaTixReason> subReasons;
    /**
     * Created in onCreate only for SKIP and CANCEL; it stays null for SUB_REASONS, a path that
     * never enqueues it.
     */
    public retrofit2.Call<List<IxdaTixReason>> reasonsCall = null;

    /**
     * Both stay null on the SUB_REASONS path, and that null pair is what the adapter receives
     * there.
     */
    public String title = null;
    public String subtitle = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason_with_bottom_sheet_behaviour);

        Intent intent = getIntent();
        // A missing extra gives null, which none of the equals checks match, so the final else
        // branch finishes the activity.
        reasonType = (ReasonType) intent.getSerializableExtra("WINE_CLUB_REASON_TYPE");
        if (ReasonType.SKIP.equals(reasonType)) {
            title = getString(R.string.skip_this_delivery);
            subtitle = getString(R.string.is_there_a_specific_reason_you_want_to_skip_this_box);
            // The call is only created here; it is enqueued further down, after the views are
            // found.
            reasonsCall = LocaleUtils.getInstance().getService().getSkipReasons();
        } else if (ReasonType.CANCEL.equals(reasonType)) {
            title = getString(R.string.we_are_sad_to_see_you_go);
            subtitle = getString(R.string.help_us_improve_the_club_by_letting_us_know_why_you_are_leaving);
            reasonsCall = LocaleUtils.getInstance().getService().getUnsubscribeReasons();
        } else if (ReasonType.SUB_REASONS.equals(reasonType)) {
            if(getIntent().hasExtra("WINE_CLUB_SUB_REASONS")) {
                // A value that is not an ArrayList throws ClassCastException here; the element
                // type is not checked by the cast.
                subReasons = (ArrayList<IxdaTixReason>) getIntent().getSerializableExtra("WINE_CLUB_SUB_REASONS");
            }
            if(subReasons == null || subReasons.isEmpty()) {
                // The return is needed because finishing does not stop onCreate; without it the
                // views and adapter would still be set up.
                supportFinishAfterTransition();
                return;
            }
        } else {
            supportFinishAfterTransition();
            return;
        }

        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(getBaseContext(), android.R.color.transparent));

        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycler_view);

        // BottomSheetBehavior.from throws IllegalArgumentException unless the RecyclerView's
        // layout params are CoordinatorLayout params that carry a BottomSheetBehavior, so the
        // layout must provide that.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(recyclerView);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Hiding the sheet fully closes the whole screen.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    supportFinishAfterTransition();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        // Sub-reasons are shown at once with no spinner; the network path keeps the spinner
        // visible until the call returns or fails.
        progressBar.setVisibility(View.GONE);
        if (ReasonType.SUB_REASONS.equals(reasonType)) {
            recyclerView.setAdapter(new IxdaTixReasonAdapter(this, title, subtitle, subReasons, this, false, true));
        } else {
            progressBar.setVisibility(View.VISIBLE);

            reasonsCall.enqueue(new retrofit2.Callback<List<IxdaTixReason>>() {
                @Override
                public void onResponse(retrofit2.Call<List<IxdaTixReason>> call, Response<List<IxdaTixReason>> response) {
                    progressBar.setVisibility(View.GONE);
                    // A failed status or a null or empty body leaves the list without an adapter,
                    // with only the spinner hidden.
                    if(response.isSuccessful()) {
                        final List<IxdaTixReason> reasons = response.body();
                        if (reasons != null && !reasons.isEmpty()) {
                            recyclerView.setAdapter(new IxdaTixReasonAdapter(ReasonActivityWithBottomSheetBehaviour.this, title, subtitle, reasons, ReasonActivityWithBottomSheetBehaviour.this, true, false));
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<List<IxdaTixReason>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
