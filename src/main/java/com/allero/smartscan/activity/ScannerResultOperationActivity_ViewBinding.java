/*
 * Connects the seven view fields of ScannerResultOperationActivity to views found by id in the
 * given source, checking that each exists and has the expected type, and clears them on unbind.
 * After unbind the target is dropped, and a second unbind throws IllegalStateException.
 */
package com.allero.smartscan.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class ScannerResultOperationActivity_ViewBinding implements Unbinder {
  private ScannerResultOperationActivity target;

  public ScannerResultOperationActivity_ViewBinding(ScannerResultOperationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing from the layout or the view is of
    // another type.
    target.pdfIv = Utils.findRequiredViewAsType(source, R.id.pdf_iv, "field 'pdfIv'", ImageView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
    target.emailIv = Utils.findRequiredViewAsType(source, R.id.email_iv, "field 'emailIv'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.centerIv = Utils.findRequiredViewAsType(source, R.id.center_iv, "field 'centerIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ScannerResultOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views once unbind has run.
    target.pdfIv = null;
    target.shareIv = null;
    target.emailIv = null;
    target.deleteIv = null;
    target.bottomLin = null;
    target.centerIv = null;
    target.toolbar = null;
  }
}
