/*
 * Connects CommonHistoryFragment's recyclerview field to the view with id recyclerview, failing at
 * bind time if it is missing or is not a RecyclerView, and sets the field to null on unbind.
 */
package com.allero.smartscan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class CommonHistoryFragment_ViewBinding implements Unbinder {
  private CommonHistoryFragment target;

  public CommonHistoryFragment_ViewBinding(CommonHistoryFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonHistoryFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
