/*
 * Binds TextRecFragment's tab, pager and button fields from the given view and clears them in
 * unbind. Every lookup is required, and a second unbind throws IllegalStateException.
 */
package com.allero.smartscan.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class TextRecFragment_ViewBinding implements Unbinder {
  private TextRecFragment target;

  public TextRecFragment_ViewBinding(TextRecFragment target, View source) {
    this.target = target;

    // Each id must exist in source with the given type; otherwise the lookup fails and names the
    // quoted field.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    TextRecFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind hits the check above.
    this.target = null;

    target.tab = null;
    target.viewpager = null;
    target.fab = null;
  }
}
