/*
 * Tab screen for the document scanner that gives CommonTabActivity its toolbar setup, its two tab
 * pages, its tab type and its tab titles. Each call to getFragments builds new fragment instances.
 */
package com.allero.smartscan.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.allero.idcard.R;
import com.allero.smartscan.fragment.ScannerCoverFragment;
import com.allero.smartscan.fragment.ScannerHistoryFragment;
import com.allero.smartscan.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

public class ScannerActivity extends CommonTabActivity {
    @Override
    public void setupToolbar(Toolbar toolbar) {
        ToolbarUtil.initToolbarTitle(this, toolbar);
        ToolbarUtil.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.scanner);
    }

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ScannerCoverFragment());
        fragments.add(new ScannerHistoryFragment());
        return fragments;
    }

    @Override
    public int getTabType() {
        return 2;
    }

    @Override
    public int[] getTabTitles() {
        // Titles are in the same order as getFragments, with the scanner page first and history
        // second.
        return new int[]{R.string.scanner, R.string.history};
    }

}
