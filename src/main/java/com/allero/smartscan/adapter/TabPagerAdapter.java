/*
 * FragmentPagerAdapter that serves fragments from a list supplied by the caller, using its size as
 * the page count.
 */
package com.allero.smartscan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is held by reference, so CommonTabActivity's in-place refill is what this
     * adapter sees.
     */
    List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


}
