package viewpager;

import androidx.viewpager.widget.ViewPager;

/**
 * Declares no fields or methods of its own.
 */
public final class PageChangeListener implements ViewPager.j_2 {
}
