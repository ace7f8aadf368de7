package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Stands in for the translate server (api/trans/vip/translate) the translate URL names: HTTP on
 * 127.0.0.1. It checks that sign is the md5 of appid + q + salt + key for the app id and key it
 * was given, refuses anything else with error_code / error_msg, and answers trans_result with one
 * entry per line of q. No translation engine: dst is the line marked with the target language.
 */
public class TranslateServer {

    private final String appId;
    private final String secretKey;
    private HttpServer server;

    public TranslateServer(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    /** Starts on the port (0: a free one) and returns the translate URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/trans/vip/translate", exchange -> Http.answer(exchange, translate(Http.query(exchange))));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/trans/vip/translate";
    }

    public void stop() {
        server.stop(0);
    }

    private String translate(Map<String, String> params) {
        String q = params.get("q");
        String from = params.get("from");
        String to = params.get("to");
        String salt = params.get("salt");
        if (q == null || from == null || to == null || salt == null) {
            return error("54000", "PARAM_FROM_TO_OR_Q_EMPTY");
        }
        if (!appId.equals(params.get("appid"))) {
            return error("52003", "UNAUTHORIZED USER");
        }
        if (!md5(appId + q + salt + secretKey).equals(params.get("sign"))) {
            return error("54001", "INVALID_SIGN");
        }
        JsonArray results = new JsonArray();
        for (String line : q.split("\n")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("src", line);
            entry.addProperty("dst", "[" + to + "] " + line);
            results.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("from", from);
        answer.addProperty("to", to);
        answer.add("trans_result", results);
        return answer.toString();
    }

    private static String error(String code, String msg) {
        JsonObject error = new JsonObject();
        error.addProperty("error_code", code);
        error.addProperty("error_msg", msg);
        return error.toString();
    }

    /** Lower-case hex md5 of the UTF-8 bytes. */
    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
