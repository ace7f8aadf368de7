/*
 * Looks up SettingItemView's title, subtitle and switch by id when it is constructed, and sets
 * those fields back to null on unbind, after which the binding cannot be used again.
 */
package com.allero.smartscan.widget;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class SettingItemView_ViewBinding implements Unbinder {
  private SettingItemView target;

  public SettingItemView_ViewBinding(SettingItemView target) {
    this(target, target);
  }

  public SettingItemView_ViewBinding(SettingItemView target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subtitleTv'", TextView.class);
    // Each lookup throws if its id is missing from the source tree or the view has another type,
    // so a layout without a Switch under this id fails here.
    target.swtch = Utils.findRequiredViewAsType(source, R.id.swtch, "field 'swtch'", Switch.class);
  }

  @Override
  public void unbind() {
    SettingItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.subtitleTv = null;
    target.swtch = null;
  }
}
