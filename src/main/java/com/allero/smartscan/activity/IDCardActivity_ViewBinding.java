/*
 * Binds IDCardActivity's toolbar, top panel, tab bar, pager and root layout by id, each cast to
 * its field's type. unbind clears all five fields along with the activity reference.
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

public class IDCardActivity_ViewBinding implements Unbinder {
  private IDCardActivity target;

  public IDCardActivity_ViewBinding(IDCardActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the view is missing from the layout
    // or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.activityIdcard = Utils.findRequiredViewAsType(source, R.id.activity_idcard, "field 'activityIdcard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IDCardActivity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.topLin = null;
    target.tab = null;
    target.viewpager = null;
    target.activityIdcard = null;
  }
}
