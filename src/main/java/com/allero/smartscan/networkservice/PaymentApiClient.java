package com.allero.smartscan.networkservice;

import a.a.e_2;

import com.a.a.a.a.g;
import com.allero.smartscan.bean.PaymentItem;
import com.allero.smartscan.networkservice.resp.RespResult;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PaymentApiClient {

    private static final String TAG = PaymentApiClient.class.getSimpleName();
    private static Retrofit retrofit;

    static {
        retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(g.__())
                .build();

    }

    public static e_2<RespResult<Integer>> checkPay(String imei, String version,String channel) {
        PaymentApi mPaymentApi = retrofit.create(PaymentApi.class);
        return mPaymentApi.checkPay(imei, version,channel);
    }
    public static e_2<RespResult<List<PaymentItem>>> getPayments() {
        PaymentApi mPaymentApi = retrofit.create(PaymentApi.class);
        return mPaymentApi.getPayments();
    }
}
