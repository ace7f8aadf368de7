/*
 * Assigns BankResultActivity's bankView and toolbar fields from the given root view and clears
 * them again on unbind. Each lookup fails at once if the id is missing or the view has another
 * type.
 */
package com.allero.smartscan.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.bank.BankView;

public class BankResultActivity_ViewBinding implements Unbinder {
    private BankResultActivity target;

    public BankResultActivity_ViewBinding(BankResultActivity target, View source) {
        this.target = target;

        target.bankView = Utils.findRequiredViewAsType(source, R.id.bank_view, "field 'bankView'", BankView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        BankResultActivity target = this.target;
        // A second unbind finds target already null and throws, so a repeated release shows up
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankView = null;
        target.toolbar = null;
    }
}
