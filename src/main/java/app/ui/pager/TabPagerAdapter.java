package app.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import k.n.c.y;

public class TabPagerAdapter extends y {

    public List<Fragment> fragments;
    public String[] titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, 1);
        // The list is held, not copied, so f() reflects later changes to it.
        this.fragments = fragments;
    }

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, 1);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int f() {
        return this.fragments.size();
    }

    @Override
    public CharSequence h(int position) {
        String[] titles = this.titles;
        // Null titles yield an empty string; otherwise position must be within titles.
        return titles != null ? titles[position] : "";
    }
}
