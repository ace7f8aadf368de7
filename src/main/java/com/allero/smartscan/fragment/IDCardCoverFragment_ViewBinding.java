/*
 * Binds IDCardCoverFragment's three @BindView fields to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.allero.smartscan.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.LoadingView;

public class IDCardCoverFragment_ViewBinding implements Unbinder {
  private IDCardCoverFragment target;

  public IDCardCoverFragment_ViewBinding(IDCardCoverFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with this id is missing or has another type, so
    // the layout must hold all three views.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.idCardFrontButtonNative = Utils.findRequiredViewAsType(source, R.id.id_card_front_button_native, "field 'idCardFrontButtonNative'", ImageView.class);
    target.idCardBackButtonNative = Utils.findRequiredViewAsType(source, R.id.id_card_back_button_native, "field 'idCardBackButtonNative'", ImageView.class);
  }

  @Override
  public void unbind() {
    IDCardCoverFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.idCardFrontButtonNative = null;
    target.idCardBackButtonNative = null;
  }
}
