/*
 * Connects MainActivity's four view fields to views found by id in the given source, each checked
 * to exist and to have the expected type, and clears them again on unbind. The target is held only
 * until unbind, which may run once; a second call throws IllegalStateException.
 */
package com.allero.smartscan.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is of another type, so a layout
    // change shows up here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.frameContent = null;
    target.navigationView = null;
    target.drawerLayout = null;
  }
}
