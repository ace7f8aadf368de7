/*
 * Supplies the driver's licence screen to CommonTabActivity: a toolbar with the licence title, two
 * pages (cover first, then history), a tab type value and the two tab titles.
 */
package com.allero.smartscan.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.allero.idcard.R;
import com.allero.smartscan.fragment.DriverCoverFragment;
import com.allero.smartscan.fragment.DriverHistoryFragment;
import com.allero.smartscan.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

public class DriverActivity extends CommonTabActivity {

    @Override
    public void setupToolbar(Toolbar toolbar) {
        ToolbarUtil.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.driver_license);
    }

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DriverCoverFragment());
        fragments.add(new DriverHistoryFragment());
        return fragments;
    }

    @Override
    public int getTabType() {
        return 2;
    }

    @Override
    public int[] getTabTitles() {
        // Titles are listed in the same order and count as the pages from getFragments: the
        // licence title for the cover page, then the history title.
        return new int[]{
                R.string.driver_license,
                R.string.history
        };
    }
}
