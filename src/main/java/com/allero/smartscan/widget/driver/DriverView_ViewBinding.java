/*
 * Assigns DriverView's eleven bound fields by looking up each id in a source view and checking its
 * type, then sets them to null in unbind. The eight TitleValueView rows are followed by the card
 * view and the two LinearLayouts that setEnable iterates.
 */
package com.allero.smartscan.widget.driver;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.TitleValueView;

public class DriverView_ViewBinding implements Unbinder {
  private DriverView target;

  public DriverView_ViewBinding(DriverView target) {
    // Passing the target as its own source means the ids are searched within DriverView.
    this(target, target);
  }

  public DriverView_ViewBinding(DriverView target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the inflated layout
    // or holds a different view type, so driver_view1 must define all eleven ids.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TitleValueView.class);
    target.genderView = Utils.findRequiredViewAsType(source, R.id.gender_view, "field 'genderView'", TitleValueView.class);
    target.levelView = Utils.findRequiredViewAsType(source, R.id.level_view, "field 'levelView'", TitleValueView.class);
    target.birthdayView = Utils.findRequiredViewAsType(source, R.id.birthday_view, "field 'birthdayView'", TitleValueView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TitleValueView.class);
    target.licenseNumView = Utils.findRequiredViewAsType(source, R.id.license_num_view, "field 'licenseNumView'", TitleValueView.class);
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", TitleValueView.class);
    target.expireDateView = Utils.findRequiredViewAsType(source, R.id.expire_date_view, "field 'expireDateView'", TitleValueView.class);
    target.frontCardview = Utils.findRequiredViewAsType(source, R.id.front_cardview, "field 'frontCardview'", CardView.class);
    target.rootLlayout = Utils.findRequiredViewAsType(source, R.id.root_llayout, "field 'rootLlayout'", LinearLayout.class);
    target.personLlayout = Utils.findRequiredViewAsType(source, R.id.person_llayout, "field 'personLlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DriverView target = this.target;
    // Calling unbind a second time throws, as target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so any DriverView method that touches a row would then
    // fail with a NullPointerException.
    target.nameView = null;
    target.genderView = null;
    target.levelView = null;
    target.birthdayView = null;
    target.addressView = null;
    target.licenseNumView = null;
    target.signView = null;
    target.expireDateView = null;
    target.frontCardview = null;
    target.rootLlayout = null;
    target.personLlayout = null;
  }
}
