/*
 * Connects DriverCoverFragment's bankFrontBtn and loadingView to the views with ids bank_front_btn
 * and loading_view, failing at bind time if either is missing or of another type. unbind sets both
 * fields to null, so later callbacks see nulls, and a second unbind throws.
 */
package com.allero.smartscan.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.LoadingView;

public class DriverCoverFragment_ViewBinding implements Unbinder {
  private DriverCoverFragment target;

  public DriverCoverFragment_ViewBinding(DriverCoverFragment target, View source) {
    this.target = target;

    target.bankFrontBtn = Utils.findRequiredViewAsType(source, R.id.bank_front_btn, "field 'bankFrontBtn'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    DriverCoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankFrontBtn = null;
    target.loadingView = null;
  }
}
