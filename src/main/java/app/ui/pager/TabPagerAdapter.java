/*
 * Serves pager fragments and optional tab titles from a caller-owned list and array, both indexed
 * by page position.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public String[] titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed.
        super(fm, 1);
        this.fragments = fragments;
    }

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, 1);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // Page count follows the list, so titles, when given, need at least that many entries.
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String[] titles = this.titles;
        // A null titles array gives every tab an empty title.
        return titles != null ? titles[position] : "";
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
