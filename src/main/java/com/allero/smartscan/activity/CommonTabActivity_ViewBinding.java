/*
 * Assigns CommonTabActivity's topLin, tab, viewpager, activityIdcard and toolbar fields from the
 * root view, and clears all of them on unbind. Each lookup fails immediately if the id is absent
 * or has another view type. Because the fields live on the abstract base class, BankActivity and
 * BusinessActivity both rely on this binding having run before CommonTabActivity.onCreate reads
 * tab and viewpager.
 */
package com.allero.smartscan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class CommonTabActivity_ViewBinding implements Unbinder {
    private CommonTabActivity target;

    public CommonTabActivity_ViewBinding(CommonTabActivity target, View source) {
        this.target = target;

        target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.activityIdcard = Utils.findRequiredViewAsType(source, R.id.activity_idcard, "field 'activityIdcard'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CommonTabActivity target = this.target;
        // A repeated unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLin = null;
        target.tab = null;
        target.viewpager = null;
        target.activityIdcard = null;
        target.toolbar = null;
    }
}
