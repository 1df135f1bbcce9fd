// Stand-in for vivo's order server (billing, not served, not rebuilt): an HTTP server on
// 127.0.0.1 that takes an order form at /vcoin/trade, checks its signature against the key it
// was started with and answers respCode 200 with a new order number, or 400 for a bad signature.
package com.vivo.pay;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class OrderServer {
    private static final String TAG = "OrderServer";
    private final HttpServer mServer;

    private OrderServer(final String key) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/vcoin/trade", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = new TreeMap<String, String>();
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String pair : body.split("&")) {
                    String[] nv = pair.split("=", 2);
                    if (nv.length == 2) {
                        form.put(URLDecoder.decode(nv[0], "UTF-8"), URLDecoder.decode(nv[1], "UTF-8"));
                    }
                }
                StringBuilder signed = new StringBuilder();
                for (Map.Entry<String, String> e : form.entrySet()) {
                    if (!e.getValue().isEmpty() && !e.getKey().equals("signature") && !e.getKey().equals("signMethod")) {
                        signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
                    }
                }
                boolean good = md5(signed + md5(key)).equals(form.get("signature"));
                Log.i(TAG, "order " + form.get("orderDesc") + " orderAmount=" + form.get("orderAmount")
                        + (good ? " signature ok" : " signature bad"));
                JSONObject reply = new JSONObject();
                try {
                    if (good) {
                        // The order number and access key are fresh random UUIDs without dashes.
                        // No order is stored, so later requests cannot look either one up.
                        reply.put("respCode", "200").put("respMsg", "success")
                                .put("orderNumber", UUID.randomUUID().toString().replace("-", ""))
                                .put("accessKey", UUID.randomUUID().toString().replace("-", ""))
                                .put("orderAmount", form.get("orderAmount"));
                    } else {
                        reply.put("respCode", "400").put("respMsg", "签名错误");
                    }
                } catch (Exception e) {
                    throw new IOException(e);
                }
                byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        });
        mServer.start();
    }

    public static OrderServer start(String key) throws IOException {
        return new OrderServer(key);
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/vcoin/trade";
    }

    public void stop() {
        mServer.stop(0);
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
