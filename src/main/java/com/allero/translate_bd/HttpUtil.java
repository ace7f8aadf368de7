/*
 * Performs one GET request and returns the response body as a single string. httpGet builds the
 * URL with buildUrl, which encodes each value with urlEncode, applies a TLS context to HTTPS
 * connections and reads the body line by line. Every exception it catches ends in a null return,
 * so callers must treat null as failure.
 */
package com.allero.translate_bd;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

class HttpUtil {

    public static String httpGet(String host, Map<String, String> params) {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // default trust managers: server certificates are verified
            sc.init(null, null, null);
            String url = buildUrl(host, params);
            URL requestUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) requestUrl.openConnection();
            // The TLS socket factory is set only on HTTPS connections; plain HTTP URLs skip it.
            if (conn instanceof HttpsURLConnection) {
                HttpsURLConnection connHttps = (HttpsURLConnection) conn;
                connHttps.setSSLSocketFactory(sc.getSocketFactory());
            }
            // This bounds only the connect phase, at ten seconds.
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            int responseCode = conn.getResponseCode();
            // A non-200 code is only printed. For codes of 400 and above, getInputStream then
            // throws an IOException, which the catch below turns into a null return.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                System.out.println("Http错误码：" + responseCode);
            }
            InputStream inputStream = conn.getInputStream();

            // InputStreamReader without a charset decodes with the platform default.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                    inputStream));
            StringBuilder result = new StringBuilder();
            String line;
            // readLine drops line terminators, so a body spread over several lines comes back
            // joined without separators.
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
            String output = result.toString();
            closeQuietly(bufferedReader);
            closeQuietly(inputStream);
            conn.disconnect();
            return output;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String buildUrl(String host, Map<String, String> params) {
        StringBuilder sbUrl = new StringBuilder();
        sbUrl.append(host);
        if (null != params) {
            StringBuilder sb = new StringBuilder();
            // If the host already carries a query string, the new pairs continue it with "&".
            if (host.contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }

            // i counts only pairs actually written, so "&" goes only between them even when null
            // values are skipped. For example {q="a b", from=null, to="en"} appends
            // "?q=a+b&to=en", in HashMap iteration order. Keys are not encoded, and an empty map
            // still leaves a trailing "?".
            int i = 0;
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (null != value) {
                    if (i != 0) {
                        sb.append('&');
                    }
                    sb.append(key).append('=').append(urlEncode(value));
                    i++;
                }
            }
            sbUrl.append(sb);
        }

        return sbUrl.toString();
    }


    protected static void closeQuietly(Closeable closeable) {
        try {
            // A null argument is ignored, and a failing close is printed instead of thrown.
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String urlEncode(String str) {
        // Null becomes an empty string, so the pair is still written as "key=".
        if (str == null) {
            return "";
        }
        try {
            // UTF-8 form encoding turns a space into "+"; if the charset is unsupported, the raw
            // string is returned.
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }
}
