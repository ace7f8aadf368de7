/*
 * Fills the six view fields of a PayDialog with views found by id in a source view, and clears
 * them again on unbind under ButterKnife's Unbinder contract. Each lookup is required, so a
 * missing id or a view of the wrong type fails at construction.
 */
package com.allero.smartscan.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  public PayDialog_ViewBinding(PayDialog target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.yearBtn = Utils.findRequiredViewAsType(source, R.id.year_btn, "field 'yearBtn'", Button.class);
    target.foreverBtn = Utils.findRequiredViewAsType(source, R.id.forever_btn, "field 'foreverBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PayDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the dialog's references to its views.
    target.ivIcon = null;
    target.relTitle = null;
    target.tvDes = null;
    target.btnNext = null;
    target.yearBtn = null;
    target.foreverBtn = null;
  }
}
