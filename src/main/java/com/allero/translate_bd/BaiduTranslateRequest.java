/*
 * Builds the signed query for the Baidu translation endpoint and sends it through HttpUtil,
 * returning the raw response body, or null when the request fails.
 */
package com.allero.translate_bd;

import java.util.HashMap;
import java.util.Map;

/**
 * 百度接口请求API
 */
public class BaiduTranslateRequest {
    private String appId;
    private String secretKey;


    public BaiduTranslateRequest(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    public String requestTranslation(String q, String from, String to) {
        // A system property named allero.translate.url overrides the endpoint; without it the
        // default given here is used.
        String baiduTransServer = System.getProperty("allero.translate.url", "http://api.fanyi.baidu.com/api/trans/vip/translate");
        return HttpUtil.httpGet(baiduTransServer, buildParams(q, from, to));
    }

    private Map<String, String> buildParams(String q, String from, String to) {
        Map<String, String> params = new HashMap<>();
        params.put("q", q);
        params.put("from", from);
        params.put("to", to);
        params.put("appid", appId);

        // The salt goes both into the params and into the signed string, so it is read once; a new
        // millisecond value gives the same text a different signature on each call.
        String salt = String.valueOf(System.currentTimeMillis());
        params.put("salt", salt);

        // The sign is the MD5 hex of appId, q, salt and secret key joined in that order; q is
        // signed before URL encoding, which happens later in HttpUtil.buildUrl. The secret key
        // itself is not put into the params.
        String src = appId + q + salt + secretKey; // 加密前的原文
        params.put("sign", Md5Util.md5(src));
        return params;
    }

}
