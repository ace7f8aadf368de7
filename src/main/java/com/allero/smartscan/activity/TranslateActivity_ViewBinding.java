/*
 * Binds TranslateActivity's toolbar, the two language spinners, both edit boxes and the translate
 * icon from a layout, and clears them in unbind. Every lookup is required and typed, and unbind
 * may run only once.
 */
package com.allero.smartscan.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class TranslateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; it is null after unbind.
   */
  private TranslateActivity target;

  public TranslateActivity_ViewBinding(TranslateActivity target, View source) {
    this.target = target;

    // A lookup fails with the quoted field name if the id is missing or the view has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fromSpinner = Utils.findRequiredViewAsType(source, R.id.from_spinner, "field 'fromSpinner'", Spinner.class);
    target.toSpinner = Utils.findRequiredViewAsType(source, R.id.to_spinner, "field 'toSpinner'", Spinner.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.translateIv = Utils.findRequiredViewAsType(source, R.id.translate_iv, "field 'translateIv'", ImageView.class);
    target.translateEt = Utils.findRequiredViewAsType(source, R.id.translate_et, "field 'translateEt'", EditText.class);
  }

  @Override
  public void unbind() {
    TranslateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws on the check above.
    this.target = null;

    target.toolbar = null;
    target.fromSpinner = null;
    target.toSpinner = null;
    target.contentEt = null;
    target.translateIv = null;
    target.translateEt = null;
  }
}
