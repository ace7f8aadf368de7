/*
 * Payment backend contract: init once with a Context, then pay from an Activity; results arrive
 * through listeners.
 */
package com.allero.pay_base;

import android.app.Activity;
import android.content.Context;

public interface PayApi {
    void init(Context applicationContext, InitPayParam initPayParam, PayInitListener initListener);

    void pay(Activity activity,PayInfo payInfo, PayListener payListener);
}
