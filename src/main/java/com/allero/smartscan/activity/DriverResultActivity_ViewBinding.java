/*
 * Binds DriverResultActivity's licence view and toolbar by id, with a checked cast to each field's
 * type. unbind nulls both fields and the activity reference.
 */
package com.allero.smartscan.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.driver.DriverView;

public class DriverResultActivity_ViewBinding implements Unbinder {
  private DriverResultActivity target;

  public DriverResultActivity_ViewBinding(DriverResultActivity target, View source) {
    this.target = target;

    target.driverView = Utils.findRequiredViewAsType(source, R.id.driver_view, "field 'driverView'", DriverView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DriverResultActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driverView = null;
    target.toolbar = null;
  }
}
