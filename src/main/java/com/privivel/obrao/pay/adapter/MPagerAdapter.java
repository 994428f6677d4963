/*
 * Keeps pages in a list that addItem appends to; getItem and getCount both read that list, so page
 * i is the i-th fragment added.
 */
package com.privivel.obrao.pay.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager pages made of fragments, in the order they are added.
 */
public class MPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page order. Nothing removes entries, so the count only grows.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public MPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addItem(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
