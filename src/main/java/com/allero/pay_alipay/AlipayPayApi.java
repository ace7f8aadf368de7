/*
 * Implements PayApi for Alipay. init only stores the Context and reports success at once. pay
 * first fetches an order string from a backend over Retrofit, then runs the Alipay PayTask on a
 * new thread and hands its result map to a main-thread Handler, which maps status 9000 to success
 * and anything else to failure. Both the Retrofit callback and the handler read the Context stored
 * by init, so init must run before pay. The handler reads the listener from a field, so a second
 * pay call replaces it before the first payment finishes.
 */
package com.allero.pay_alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.allero.pay_alipay.resp.AliPayResult;
import com.allero.pay_alipay.resp.AliRespResult;
import com.allero.pay_alipay.resp.AliResult;
import com.allero.pay_base.ErrorCode;
import com.allero.pay_base.InitPayParam;
import com.allero.pay_base.LogUtil;
import com.allero.pay_base.PayApi;
import com.allero.pay_base.PayInfo;
import com.allero.pay_base.PayInitListener;
import com.allero.pay_base.PayInitResult;
import com.allero.pay_base.PayListener;
import com.allero.pay_base.PayResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AlipayPayApi implements PayApi {

    private static final String TAG = AlipayPayApi.class.getSimpleName();
    private Context context;
    private PayListener payListener = null;
    /**
     * Shared by every instance. The base URL comes from the allero.pay.baseUrl system property,
     * with a fixed default as fallback, and response bodies are parsed with Gson.
     */
    private static Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("allero.pay.baseUrl", "http://203.0.113.10/")).addConverterFactory(GsonConverterFactory.create()).build();

    /**
     * Bound to the main Looper, so the payment-outcome callbacks run on the UI thread whichever
     * thread posts the message.
     */
    @SuppressLint("HandlerLeak") private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only one message kind exists: the pay thread posts it with the PayTask result
                // map as obj.
                case 1:
                    //回调支付结果
                    AliResult aliResult = new AliResult((Map<String, String>) msg.obj);
                    aliResult.getResult();
                    String resultStatus = aliResult.getResultStatus();
                    // If pay was given no listener, the outcome is dropped.
                    if (payListener != null) {
                        LogUtil.d(TAG, msg.obj.toString());
                        // Only the status string 9000 counts as paid. Any other status, including
                        // null, is reported as INVALID_PARAM with the pay_cancel text.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            payListener.onSuccess(new PayResult());
                        } else {
                            payListener.onFailed(ErrorCode.INVALID_PARAM, context.getString(Resources.Strings.pay_cancel));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void init(Context context, InitPayParam initPayParam, PayInitListener initListener) {
        // Must be set before pay, because the failure messages in pay's callbacks and in the
        // handler are looked up through this Context.
        this.context = context;
        // No setup work is done, so success is reported synchronously, before init returns.
        if (initListener != null) {
            initListener.onSuccess(new PayInitResult());
        }
    }

    @Override
    public void pay(final Activity activity, PayInfo payInfo, final PayListener listener) {
        // Stored for the handler. The network callbacks below use the captured listener directly.
        payListener = listener;
        PayInfoService payInfoService = retrofit.create(PayInfoService.class);
        // The five PayInfo fields become query parameters. enqueue runs the request off the
        // calling thread and reports the outcome through the callback.
        Call<AliRespResult<AliPayResult>> payCall = payInfoService.getPayInfo(payInfo.getVersion(), payInfo.getImei(),
                payInfo.getAppName(), payInfo.getChannel(), payInfo.getProductId());
        payCall.enqueue(new Callback<AliRespResult<AliPayResult>>() {
            @Override
            public void onResponse(Call<AliRespResult<AliPayResult>> call, Response<AliRespResult<AliPayResult>> response) {
                // Without a listener, nothing else happens, and the payment itself is not started.
                if (listener == null) {
                    return;
                }
                // A non-2xx HTTP status is reported as NETWORK_ERROR.
                if (!response.isSuccessful()) {
                    listener.onFailed(ErrorCode.NETWORK_ERROR, context.getString(Resources.Strings.request_failed));
                    return;
                }
                AliRespResult<AliPayResult> result = response.body();
                // A successful status with no body is reported as NULL_CONTENT.
                if (result == null) {
                    listener.onFailed(ErrorCode.NULL_CONTENT, context.getString(Resources.Strings.content_null));
                    return;
                }
                // A backend result code of 1 is treated as failure, and the backend's own msg is
                // passed on. Any other code goes ahead to payment.
                if (result.getResultCode() == 1) {
                    listener.onFailed(ErrorCode.INVALID_PARAM,result.getMsg());
                    return;
                }
                // PayTask needs the Activity. Its payV2 call blocks, so it runs on the separate
                // thread started below instead of in this callback.
                final PayTask task = new PayTask(activity);
                Log.d(TAG, result.toString());
                final String payInfo = result.getData().getPayInfo();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Returns the SDK's result map, whose resultStatus the handler checks.
                        Map<String, String> result = task.payV2(payInfo, true);
                        Log.i("msp", result.toString());
                        Log.i(TAG, " content = " + payInfo);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        // Hands the map to the main-thread handler; sendMessage returns without
                        // waiting.
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(Call<AliRespResult<AliPayResult>> call, Throwable t) {
                // Transport-level failures, such as no connection, a timeout or an unparsable
                // body, use the exception message as the error text.
                if (listener != null) {
                    listener.onFailed(ErrorCode.NETWORK_ERROR, t.getMessage());
                }
            }
        });
    }
}
