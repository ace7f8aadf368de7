/*
 * Binds BankCoverFragment's button and loading view to views found in the inflated layout, and
 * clears both fields again on unbind.
 */
package com.allero.smartscan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.LoadingView;

public class BankCoverFragment_ViewBinding implements Unbinder {
    private BankCoverFragment target;

    @UiThread
    public BankCoverFragment_ViewBinding(BankCoverFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view has another type; the quoted field name
        // goes into the error message.
        target.bankFrontBtn = Utils.findRequiredViewAsType(source, R.id.bank_front_btn, "field 'bankFrontBtn'", ImageView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCoverFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankFrontBtn = null;
        target.loadingView = null;
    }
}
