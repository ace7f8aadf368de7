/*
 * Resolves FrontCardView's eight annotated fields, six value rows and two container layouts, from
 * its inflated layout and clears them on unbind. ButterKnife.bind finds this class by the target's
 * class name plus "_ViewBinding".
 */
package com.allero.smartscan.widget.idcard;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.TitleValueView;

public class FrontCardView_ViewBinding implements Unbinder {
  private FrontCardView target;

  public FrontCardView_ViewBinding(FrontCardView target) {
    // With one argument the view itself is the root that gets searched.
    this(target, target);
  }

  public FrontCardView_ViewBinding(FrontCardView target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another type, so the
    // layout must contain all eight ids.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TitleValueView.class);
    target.genderView = Utils.findRequiredViewAsType(source, R.id.gender_view, "field 'genderView'", TitleValueView.class);
    target.ethnicView = Utils.findRequiredViewAsType(source, R.id.ethnic_view, "field 'ethnicView'", TitleValueView.class);
    target.birthdayView = Utils.findRequiredViewAsType(source, R.id.birthday_view, "field 'birthdayView'", TitleValueView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TitleValueView.class);
    target.cardNumView = Utils.findRequiredViewAsType(source, R.id.card_num_view, "field 'cardNumView'", TitleValueView.class);
    // The two containers are bound as LinearLayout because FrontCardView.setEnabled walks their
    // children.
    target.rootLlayout = Utils.findRequiredViewAsType(source, R.id.root_llayout, "field 'rootLlayout'", LinearLayout.class);
    target.personLlayout = Utils.findRequiredViewAsType(source, R.id.person_llayout, "field 'personLlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FrontCardView target = this.target;
    // The target is cleared before its fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.genderView = null;
    target.ethnicView = null;
    target.birthdayView = null;
    target.addressView = null;
    target.cardNumView = null;
    target.rootLlayout = null;
    target.personLlayout = null;
  }
}
