/*
 * Gives static access to the payment endpoints. A class initializer builds one shared Retrofit
 * instance, and each method makes a PaymentApi proxy from it and returns the Observable for the
 * matching request.
 */
package com.allero.smartscan.networkservice;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.allero.smartscan.bean.PaymentItem;
import com.allero.smartscan.networkservice.resp.RespResult;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PaymentApiClient {

    private static final String TAG = PaymentApiClient.class.getSimpleName();
    private static Retrofit retrofit;

    static {
        // The base URL comes from the allero.pay.baseUrl system property and falls back to a
        // built-in default. Gson converts the response JSON, and the RxJava2 adapter lets the
        // methods return Observables.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("allero.pay.baseUrl", "http://203.0.113.10/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    public static Observable<RespResult<Integer>> checkPay(String imei, String version,String channel) {
        // A new proxy is created on every call, and no request goes out until a caller subscribes.
        PaymentApi mPaymentApi = retrofit.create(PaymentApi.class);
        return mPaymentApi.checkPay(imei, version,channel);
    }
    public static Observable<RespResult<List<PaymentItem>>> getPayments() {
        PaymentApi mPaymentApi = retrofit.create(PaymentApi.class);
        return mPaymentApi.getPayments();
    }
}
