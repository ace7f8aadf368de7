/*
 * Process-wide singleton that forwards each PayApi call to whichever PayApi was last passed to
 * setDelegate. setDelegate must run before init or pay, since both dereference the delegate
 * directly and throw NullPointerException while it is null. Replacing the delegate sends later
 * calls to the new implementation.
 */
package com.allero.pay;

import android.app.Activity;
import android.content.Context;

import com.allero.pay_base.InitPayParam;
import com.allero.pay_base.PayApi;
import com.allero.pay_base.PayInfo;
import com.allero.pay_base.PayInitListener;
import com.allero.pay_base.PayListener;

public class PayApiDelegate implements PayApi {
    private static PayApiDelegate instance = new PayApiDelegate();

    private PayApiDelegate() {
    }

    public static PayApiDelegate getInstance() {
        return instance;
    }

    private PayApi delegate;

    public void setDelegate(PayApi payApi) {
        this.delegate = payApi;
    }

    @Override
    public void init(Context context, InitPayParam initPayParam, PayInitListener listener) {
        delegate.init(context, initPayParam, listener);
    }

    @Override
    public void pay(Activity activity, PayInfo info, PayListener listener) {
        delegate.pay(activity, info, listener);
    }
}
