/*
 * Resolves BackCardView's three annotated view fields from its inflated layout and clears them
 * again on unbind. ButterKnife.bind finds this class by the target's class name plus
 * "_ViewBinding".
 */
package com.allero.smartscan.widget.idcard;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.TitleValueView;

public class BackCardView_ViewBinding implements Unbinder {
  private BackCardView target;

  public BackCardView_ViewBinding(BackCardView target) {
    // With one argument the view itself is the root that gets searched.
    this(target, target);
  }

  public BackCardView_ViewBinding(BackCardView target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has a different type.
    target.issueAuthorityView = Utils.findRequiredViewAsType(source, R.id.issue_authority_view, "field 'issueAuthorityView'", TitleValueView.class);
    target.expireDateView = Utils.findRequiredViewAsType(source, R.id.expire_date_view, "field 'expireDateView'", TitleValueView.class);
    target.backCardview = Utils.findRequiredViewAsType(source, R.id.back_cardview, "field 'backCardview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BackCardView target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issueAuthorityView = null;
    target.expireDateView = null;
    target.backCardview = null;
  }
}
