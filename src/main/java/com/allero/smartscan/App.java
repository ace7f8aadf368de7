/*
 * Sets up process-wide services once when the application starts. It installs a translation
 * implementation and a payment implementation into their singleton delegates, then initialises
 * LitePal, analytics and crash reporting. It publishes itself through the static instance field
 * last.
 */
package com.allero.smartscan;

import android.app.Application;
import android.content.Context;

import com.allero.pay.PayApiDelegate;
import com.allero.pay_alipay.AlipayPayApi;
import com.allero.pay_base.InitPayParam;
import com.allero.pay_base.PayInitListener;
import com.allero.pay_base.PayInitResult;
import com.allero.translate.TranslateDelegate;
import com.allero.translate_bd.BaiduTranslateApi;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Static application context assigned at the end of onCreate, so it is still null while the
     * earlier initialisation steps run.
     */
    public static Context instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        TranslateDelegate.getInstance().setDelegate(new BaiduTranslateApi());
        AlipayPayApi alipayPayApi = new AlipayPayApi();
        InitPayParam initPayParam = new InitPayParam();
        // The payment API is initialised with a default InitPayParam before being registered with
        // PayApiDelegate below; neither listener callback acts on the result.
        alipayPayApi.init(this, initPayParam, new PayInitListener() {
            @Override
            public void onSuccess(PayInitResult initResult) {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
        PayApiDelegate.getInstance().setDelegate(alipayPayApi);

        // Must run before any LitePal database access, such as the saveOrUpdate calls made by the
        // result screens.
        LitePal.initialize(this);
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        instance = this;
    }
}
