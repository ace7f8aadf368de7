/*
 * Shows the ID card screen as two tabs in a ViewPager: the cover page and the history page.
 * onCreate binds the views, sets up the toolbar with its title and then builds the tabs. Each
 * tab's text comes from tabTitles by tab position.
 */
package com.allero.smartscan.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.idcard.R;
import com.allero.smartscan.adapter.TabPagerAdapter;
import com.allero.smartscan.base.BaseActivity;
import com.allero.smartscan.fragment.IDCardCoverFragment;
import com.allero.smartscan.fragment.IDCardHistoryFragment;
import com.allero.smartscan.util.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

public class IDCardActivity extends BaseActivity implements View.OnClickListener {
    private static final String logTag = IDCardActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.activity_idcard)
    LinearLayout activityIdcard;
    /**
     * Holds the pages in tab order; the list is filled once in initTabs.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Holds one title per page, indexed by tab position, so it needs at least as many entries as
     * fragments has, or initTabs throws ArrayIndexOutOfBoundsException.
     */
    private int[] tabTitles = new int[]{
            R.string.id_card,
            R.string.history
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_tab);
        ButterKnife.bind(this);
        ToolbarUtil.setupToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.id_card_recognize);
        initTabs();
    }

    private void initTabs() {
        fragments.add(new IDCardCoverFragment());
        fragments.add(new IDCardHistoryFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so the titles can only be set
        // after this call. With two pages, tab 0 gets the ID card title and tab 1 the history
        // title.
        tab.setupWithViewPager(viewpager);
        for (int i = 0; i < tab.getTabCount(); i++) {
            TabLayout.Tab t = tab.getTabAt(i);
            t.setText(tabTitles[i]);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }
}
