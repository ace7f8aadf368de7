/*
 * Binds IDCardResultActivity's toolbar and both card views by id, with a checked cast per field.
 * unbind nulls the three fields and the activity reference, and throws if called twice.
 */
package com.allero.smartscan.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.idcard.BackCardView;
import com.allero.smartscan.widget.idcard.FrontCardView;

public class IDCardResultActivity_ViewBinding implements Unbinder {
  private IDCardResultActivity target;

  public IDCardResultActivity_ViewBinding(IDCardResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Both card views must exist in the layout, even though the activity shows only one of them at
    // a time.
    target.frontCardView = Utils.findRequiredViewAsType(source, R.id.front_cardview, "field 'frontCardView'", FrontCardView.class);
    target.backCardView = Utils.findRequiredViewAsType(source, R.id.back_cardview, "field 'backCardView'", BackCardView.class);
  }

  @Override
  public void unbind() {
    IDCardResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.frontCardView = null;
    target.backCardView = null;
  }
}
