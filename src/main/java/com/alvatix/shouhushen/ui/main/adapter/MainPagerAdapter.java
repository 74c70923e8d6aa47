/*
 * Serves a fixed list of fragments to a ViewPager by position; the page count is the size of the
 * list.
 */
package com.alvatix.shouhushen.ui.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页底部四个标签对应的页面
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behavior only the current page's fragment reaches RESUMED and the others stop
        // at STARTED, so onResume marks the page that is actually shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same list instance every time. FragmentPagerAdapter calls getItem only when
        // its FragmentManager has no fragment yet for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
