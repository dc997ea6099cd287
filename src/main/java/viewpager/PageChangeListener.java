/*
 * Adds nothing, so every page-change callback keeps SimpleOnPageChangeListener's empty behaviour.
 */
package viewpager;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
}
