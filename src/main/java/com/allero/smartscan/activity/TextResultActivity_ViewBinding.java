/*
 * Fills the nine view fields of TextResultActivity from a layout and empties them again. The
 * constructor requests each id as a required view of the stated class, so a missing or differently
 * typed view fails at bind time instead of later in onCreate. unbind works once: it clears the
 * target reference and then every field, and a second call throws IllegalStateException.
 */
package com.allero.smartscan.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class TextResultActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; null marks the bindings as already cleared.
   */
  private TextResultActivity target;

  public TextResultActivity_ViewBinding(TextResultActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the failure message if the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.copyIv = Utils.findRequiredViewAsType(source, R.id.copy_iv, "field 'copyIv'", ImageView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
    target.translateIv = Utils.findRequiredViewAsType(source, R.id.translate_iv, "field 'translateIv'", ImageView.class);
    target.recCheckIv = Utils.findRequiredViewAsType(source, R.id.rec_check_iv, "field 'recCheckIv'", ImageView.class);
    target.bottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottomLin'", LinearLayout.class);
    target.calibrationIv = Utils.findRequiredViewAsType(source, R.id.calibration_iv, "field 'calibrationIv'", ImageView.class);
    target.calibrationSv = Utils.findRequiredViewAsType(source, R.id.calibration_sv, "field 'calibrationSv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    TextResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails on the check above instead of nulling
    // again.
    this.target = null;

    target.toolbar = null;
    target.contentEt = null;
    target.copyIv = null;
    target.shareIv = null;
    target.translateIv = null;
    target.recCheckIv = null;
    target.bottomLin = null;
    target.calibrationIv = null;
    target.calibrationSv = null;
  }
}
