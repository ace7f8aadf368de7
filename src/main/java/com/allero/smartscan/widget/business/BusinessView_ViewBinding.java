/*
 * Assigns BusinessView's nine bound fields by looking up their ids in a source view and checking
 * each against its declared type, then clears them all in unbind. Besides the seven TitleValueView
 * rows, it binds the card view and the businessParent layout that setEnabled walks.
 */
package com.allero.smartscan.widget.business;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.TitleValueView;

public class BusinessView_ViewBinding implements Unbinder {
  private BusinessView target;

  public BusinessView_ViewBinding(BusinessView target) {
    // The one-argument form searches the target view itself for the ids.
    this(target, target);
  }

  public BusinessView_ViewBinding(BusinessView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so the layout must contain every id listed here.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TitleValueView.class);
    target.birthdayView = Utils.findRequiredViewAsType(source, R.id.birthday_view, "field 'birthdayView'", TitleValueView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TitleValueView.class);
    target.creditView = Utils.findRequiredViewAsType(source, R.id.credit_view, "field 'creditView'", TitleValueView.class);
    target.businessCodeView = Utils.findRequiredViewAsType(source, R.id.business_code_view, "field 'businessCodeView'", TitleValueView.class);
    target.legalPersonView = Utils.findRequiredViewAsType(source, R.id.legal_person_view, "field 'legalPersonView'", TitleValueView.class);
    target.frontCardview = Utils.findRequiredViewAsType(source, R.id.front_cardview, "field 'frontCardview'", CardView.class);
    target.businessParent = Utils.findRequiredViewAsType(source, R.id.business_parent, "field 'businessParent'", LinearLayout.class);
    target.expireDateView = Utils.findRequiredViewAsType(source, R.id.expire_date_view, "field 'expireDateView'", TitleValueView.class);
  }

  @Override
  public void unbind() {
    BusinessView target = this.target;
    // Unbinding twice throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.birthdayView = null;
    target.addressView = null;
    target.creditView = null;
    target.businessCodeView = null;
    target.legalPersonView = null;
    target.frontCardview = null;
    target.businessParent = null;
    target.expireDateView = null;
  }
}
