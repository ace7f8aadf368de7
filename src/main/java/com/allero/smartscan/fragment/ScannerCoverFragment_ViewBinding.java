/*
 * Binds ScannerCoverFragment's four @BindView fields to views found by id in the inflated layout,
 * and nulls them again on unbind.
 */
package com.allero.smartscan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.LoadingView;

public class ScannerCoverFragment_ViewBinding implements Unbinder {
  private ScannerCoverFragment target;

  public ScannerCoverFragment_ViewBinding(ScannerCoverFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or names a view of another type, so
    // binding fails at once instead of leaving a null field.
    target.cameraBtn = Utils.findRequiredViewAsType(source, R.id.camera_btn, "field 'cameraBtn'", ImageView.class);
    target.localRelayout = Utils.findRequiredViewAsType(source, R.id.local_relayout, "field 'localRelayout'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.galleryBtn = Utils.findRequiredViewAsType(source, R.id.gallery_btn, "field 'galleryBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScannerCoverFragment target = this.target;
    // target is nulled first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraBtn = null;
    target.localRelayout = null;
    target.loadingView = null;
    target.galleryBtn = null;
  }
}
