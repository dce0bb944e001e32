/*
 * Serves ViewPager pages by index, straight from a fragment list supplied by the caller.
 */
package com.jalnorix.cxf.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        // Kept by reference, not copied, so the caller's list must stay non-null, and its current
        // size is the page count.
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(Object object) {
        // Defers to the superclass, whose PagerAdapter default reports existing pages as unchanged
        // when the data changes.
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
