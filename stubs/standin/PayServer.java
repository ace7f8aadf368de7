package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the pay server (billing) behind the pay base URL: HTTP on 127.0.0.1 answering
 * GET pay/getPayments (the price list from payments.json beside this class, on the class path),
 * pay/checkPay_V1_0_6 and pay/getPayInfo (an order string built from the query). It never
 * answers paid: every resultCode about the device's payment is 1.
 */
public class PayServer {

    private final AtomicLong orders = new AtomicLong();
    private HttpServer server;

    /** Starts on the port (0: a free one) and returns the base URL, http://127.0.0.1:PORT/ */
    public String start(int port) throws IOException {
        JsonArray payments;
        try (Reader reader = new InputStreamReader(PayServer.class.getResourceAsStream("payments.json"), StandardCharsets.UTF_8)) {
            payments = JsonParser.parseReader(reader).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/pay/getPayments", exchange -> Http.answer(exchange, result(1, "not paid", payments)));
        server.createContext("/pay/checkPay_V1_0_6", exchange -> Http.answer(exchange, result(1, "not paid", new JsonPrimitive(0))));
        server.createContext("/pay/getPayInfo", exchange -> Http.answer(exchange, payInfo(Http.query(exchange), payments)));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private String payInfo(Map<String, String> query, JsonArray payments) throws IOException {
        for (JsonElement item : payments) {
            JsonObject payment = item.getAsJsonObject();
            if (payment.get("productId").getAsString().equals(query.get("productId"))) {
                String order = "out_trade_no=" + orders.incrementAndGet()
                        + "&product_id=" + encode(query.get("productId"))
                        + "&subject=" + encode(payment.get("name").getAsString())
                        + "&total_amount=" + payment.get("price").getAsInt()
                        + "&app_name=" + encode(query.get("appName"))
                        + "&imei=" + encode(query.get("imei"))
                        + "&channel=" + encode(query.get("channel"))
                        + "&version=" + encode(query.get("version"));
                JsonObject data = new JsonObject();
                data.addProperty("payInfo", order);
                return result(0, "ok", data);
            }
        }
        return result(1, "unknown productId", null);
    }

    private static String encode(String value) throws IOException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }

    private static String result(int resultCode, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("resultCode", resultCode);
        result.addProperty("msg", msg);
        result.add("data", data);
        return result.toString();
    }
}
