// Stand-in for Material's bottom sheet drag handle (Material 1.7; the capped Material 1.4 lacks it): c expands or
// collapses the bottom sheet it sits in, when there is one.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDragHandleView extends AppCompatImageView {
    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public boolean c() {
        for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
            ViewGroup.LayoutParams params = ((View) p).getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
                behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                        ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
                return true;
            }
        }
        return false;
    }
}
