/*
 * Connects TestActivity's view fields to the views of a given layout and releases them again. The
 * constructor looks up each id in source as a required view of the stated type. unbind nulls every
 * field once and throws if it is called a second time.
 */
package com.allero.smartscan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; it is null after unbind, which marks the bindings as cleared.
   */
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a wrong view type makes Utils fail, and the
    // quoted field name appears in the message.
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
    target.recognizeGeneralBtn = Utils.findRequiredViewAsType(source, R.id.recognize_general_btn, "field 'recognizeGeneralBtn'", Button.class);
    target.recognizeInit = Utils.findRequiredViewAsType(source, R.id.recognize_init, "field 'recognizeInit'", Button.class);
    target.getPhotoBtn = Utils.findRequiredViewAsType(source, R.id.get_photo_btn, "field 'getPhotoBtn'", Button.class);
    target.bankBackBtn = Utils.findRequiredViewAsType(source, R.id.bank_back_btn, "field 'bankBackBtn'", Button.class);
    target.bankFrontBtn = Utils.findRequiredViewAsType(source, R.id.bank_front_btn, "field 'bankFrontBtn'", Button.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.resultTv = null;
    target.recognizeGeneralBtn = null;
    target.recognizeInit = null;
    target.getPhotoBtn = null;
    target.bankBackBtn = null;
    target.bankFrontBtn = null;
  }
}
