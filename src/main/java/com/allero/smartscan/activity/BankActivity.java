/*
 * Configures CommonTabActivity for bank cards: a toolbar title, a cover page and a history page,
 * and text labels for their tabs. The base class pairs labels with pages by index, so getTabTitles
 * must keep the same order as getFragments and have at least as many entries.
 */
package com.allero.smartscan.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.allero.idcard.R;
import com.allero.smartscan.fragment.BankCoverFragment;
import com.allero.smartscan.fragment.BankHistoryFragment;
import com.allero.smartscan.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

public class BankActivity extends CommonTabActivity {

    @Override
    public void setupToolbar(Toolbar toolbar) {
        ToolbarUtil.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.bank);
    }

    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BankCoverFragment());
        fragments.add(new BankHistoryFragment());
        return fragments;
    }

    /**
     * Any value other than 1 makes CommonTabActivity apply the titles through Tab.setText.
     */
    @Override
    public int getTabType() {
        return 2;
    }

    @Override
    public int[] getTabTitles() {
        // Position 0 labels BankCoverFragment and position 1 labels BankHistoryFragment, matching
        // the order in getFragments.
        return new int[]{R.string.bank, R.string.history};
    }

}
