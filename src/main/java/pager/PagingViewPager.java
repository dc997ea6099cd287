/*
 * ViewPager with a switch for swiping. While paging is disabled, it neither intercepts nor handles
 * touches, so drags go to its children and pages do not change by swipe.
 */
package pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be turned off while a search is typed. */
public class PagingViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public PagingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Disabled: never intercepts, so child views such as a search field keep the gesture.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled: the touch is not consumed, and the superclass never sees it.
        return pagingEnabled && super.onTouchEvent(event);
    }
}
