/*
 * Connects GalleryFragment's recycleview, pb and linLoading to the views with ids recycleview, pb
 * and lin_loading, failing at bind time if one is missing or of another type. unbind sets all
 * three fields to null, which the fragment's delayed photo result detects through linLoading.
 */
package com.allero.smartscan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.linLoading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'linLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.pb = null;
    target.linLoading = null;
  }
}
