/*
 * Declares the Retrofit endpoints of the payment service. PaymentApiClient turns this interface
 * into a proxy, and each call returns an RxJava Observable whose RespResult wraps the parsed JSON
 * body.
 */
package com.allero.smartscan.networkservice;

import io.reactivex.Observable;

import com.allero.smartscan.bean.PaymentItem;
import com.allero.smartscan.networkservice.resp.RespResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PaymentApi {

    @GET("pay/getPayments")
    public Observable<RespResult<List<PaymentItem>>> getPayments();

    /**
     * Each argument becomes a query parameter of the same name on the request URL.
     */
    @GET("pay/checkPay_V1_0_6")
    public Observable<RespResult<Integer>> checkPay(@Query("imei") String imei,
                                             @Query("version") String version,
                                             @Query("channel") String channel);
}
