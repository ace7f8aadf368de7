/*
 * Binds TitleValueView's title text and value edit field by id and sets them to null on unbind.
 * Once the binding is cleared, another unbind throws.
 */
package com.allero.smartscan.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class TitleValueView_ViewBinding implements Unbinder {
  private TitleValueView target;

  public TitleValueView_ViewBinding(TitleValueView target) {
    this(target, target);
  }

  public TitleValueView_ViewBinding(TitleValueView target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Throws unless value_et exists and is an EditText.
    target.valueEt = Utils.findRequiredViewAsType(source, R.id.value_et, "field 'valueEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is dropped.
    TitleValueView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.valueEt = null;
  }
}
