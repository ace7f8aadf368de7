/*
 * Binds AboutItemView's two text fields to views from its layout and clears them again on unbind.
 */
package com.allero.smartscan.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class AboutItemView_ViewBinding implements Unbinder {
  private AboutItemView target;

  public AboutItemView_ViewBinding(AboutItemView target) {
    // Uses the view itself as the root that the child views are looked up in.
    this(target, target);
  }

  public AboutItemView_ViewBinding(AboutItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
  }
}
