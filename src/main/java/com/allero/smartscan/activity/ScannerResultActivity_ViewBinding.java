/*
 * Connects ScannerResultActivity's eight view fields to views found by id in the given source,
 * checking that each exists and has the expected type; five of them are GPUImageView previews.
 * unbind nulls every field and drops the target, and a second call throws IllegalStateException.
 * The fields are package-private, so this class must stay in the activity's package.
 */
package com.allero.smartscan.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.LoadingView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ScannerResultActivity_ViewBinding implements Unbinder {
  private ScannerResultActivity target;

  public ScannerResultActivity_ViewBinding(ScannerResultActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing from the layout or the view is of
    // another type.
    target.autoIv = Utils.findRequiredViewAsType(source, R.id.auto_iv, "field 'autoIv'", GPUImageView.class);
    target.srcIv = Utils.findRequiredViewAsType(source, R.id.src_iv, "field 'srcIv'", GPUImageView.class);
    target.binaryIv = Utils.findRequiredViewAsType(source, R.id.binary_iv, "field 'binaryIv'", GPUImageView.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.maxGpuIv = Utils.findRequiredViewAsType(source, R.id.max_gpu_iv, "field 'maxGpuIv'", GPUImageView.class);
    target.grayIv = Utils.findRequiredViewAsType(source, R.id.gray_iv, "field 'grayIv'", GPUImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ScannerResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views after unbind.
    target.autoIv = null;
    target.srcIv = null;
    target.binaryIv = null;
    target.bottomLin = null;
    target.maxGpuIv = null;
    target.grayIv = null;
    target.toolbar = null;
    target.loadingView = null;
  }
}
