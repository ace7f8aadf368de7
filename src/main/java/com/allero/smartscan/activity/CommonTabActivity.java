/*
 * Base for the two-page tabbed screens. onCreate binds the views, asks the subclass for pages, tab
 * type and titles, sets up the toolbar, and then builds the tabs. setupTabs backs a ViewPager with
 * TabPagerAdapter, links it to the TabLayout, and labels each tab as an icon or text depending on
 * the tab type.
 */
package com.allero.smartscan.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.idcard.R;
import com.allero.smartscan.adapter.TabPagerAdapter;
import com.allero.smartscan.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonTabActivity extends BaseActivity {
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.activity_idcard)
    LinearLayout activityIdcard;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The adapter keeps a reference to this same list, so setupTabs refills it in place rather
     * than replacing it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_tab);
        ButterKnife.bind(this);
        // The subclass hooks run after ButterKnife.bind, so their implementations may already use
        // the bound views.
        List<Fragment> fragments = getFragments();
        int tabType = getTabType();
        int[] tabTitles = getTabTitles();
        setupToolbar(toolbar);
        setupTabs(fragments, tabType, tabTitles);
    }

    private void setupTabs(List<Fragment> fragments, int tabType, int[] tabTitles) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this.fragments);
        viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page; the labels are applied afterwards
        // in the loop below.
        tab.setupWithViewPager(viewpager);
        // A limit of 2 keeps up to two neighbouring pages alive on each side, so with two pages
        // neither fragment's view is destroyed when switching tabs.
        viewpager.setOffscreenPageLimit(2);
        // tabTitles is indexed by tab position, so it needs at least getTabCount() entries. For
        // example, two fragments with a one-element array throw ArrayIndexOutOfBoundsException at
        // i = 1.
        for (int i = 0; i < tab.getTabCount(); i++) {
            if (tabType == 1) {
                tab.getTabAt(i).setIcon(tabTitles[i]);
            } else {
                tab.getTabAt(i).setText(tabTitles[i]);
            }
        }

    }


    public abstract void setupToolbar(Toolbar toolbar);

    public abstract List<Fragment> getFragments();

    /**
     * Selects how the resources from getTabTitles() are applied to the tabs:
     * 1 uses Tab.setIcon, any other value uses Tab.setText.
     */
    public abstract int getTabType();

    /**
     * Resource ids for the tabs, in page order: drawables when getTabType returns 1, strings
     * otherwise.
     */
    public abstract int[] getTabTitles();
}
