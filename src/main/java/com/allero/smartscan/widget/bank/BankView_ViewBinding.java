/*
 * Fills BankView's three EditText fields by looking up their ids in a source view, and sets them
 * back to null on unbind.
 */
package com.allero.smartscan.widget.bank;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;

public class BankView_ViewBinding implements Unbinder {
  private BankView target;

  public BankView_ViewBinding(BankView target) {
    // With one argument the view itself is the source searched for the ids.
    this(target, target);
  }

  public BankView_ViewBinding(BankView target, View source) {
    this.target = target;

    target.cardNumEt = Utils.findRequiredViewAsType(source, R.id.card_num_et, "field 'cardNumEt'", EditText.class);
    target.cardOfBankEt = Utils.findRequiredViewAsType(source, R.id.card_of_bank_et, "field 'cardOfBankEt'", EditText.class);
    target.cardTypeEt = Utils.findRequiredViewAsType(source, R.id.card_type_et, "field 'cardTypeEt'", EditText.class);
  }

  @Override
  public void unbind() {
    BankView target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumEt = null;
    target.cardOfBankEt = null;
    target.cardTypeEt = null;
  }
}
