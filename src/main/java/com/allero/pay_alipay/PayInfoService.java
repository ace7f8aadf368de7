/*
 * Retrofit definition of a GET to pay/getPayInfo with five query parameters. The JSON response is
 * read into AliRespResult wrapping AliPayResult, which carries the order string handed to Alipay.
 */
package com.allero.pay_alipay;

import com.allero.pay_alipay.resp.AliPayResult;
import com.allero.pay_alipay.resp.AliRespResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PayInfoService {

    @GET("pay/getPayInfo")
    Call<AliRespResult<AliPayResult>> getPayInfo(@Query("version") String version, @Query("imei") String imei, @Query("appName") String appName,
                                                 @Query("channel") String channel, @Query("productId") String productId);
}
