package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The search screen's tabs; each page searches for the query typed in the shared search view. */
public final class SearchPagerAdapter extends FragmentPagerAdapter {
    /** A search tab. */
    public interface Page {
        void onQueryTextChange(String query);
    }

    private final List<Fragment> pages = new ArrayList<>();

    public SearchPagerAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addPage(Fragment page) {
        pages.add(page);
        notifyDataSetChanged();
    }

    public Page getPage(int position) {
        return (Page) pages.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
