/*
 * Builds the MD5 signature that is sent with an order; the local OrderServer that the tests use
 * recomputes the same string, so any change here must be made there too. Both md5 calls give 32
 * lower-case hex characters.
 */
package com.gamesdk.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 声明：vivo支付签名工具类
 */

public final class VivoSignUtils {

    // 除signature、signMethod和空值外的参数按名排序，name=value以&连接，再接&和密钥的MD5，整体取MD5
    public static String getVivoSign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        // Copying the map into a TreeMap sorts the keys by String order, so the signature does not
        // depend on the caller's map order, and the caller's map is left unchanged.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            if (value == null || value.isEmpty() || name.equals("signature") || name.equals("signMethod")) {
                continue;
            }
            sb.append(name).append('=').append(value).append('&');
        }
        // The last pair leaves a trailing '&', so the key's MD5 follows directly, e.g.
        // "appId=100&orderAmount=600&" + md5(key); with no usable parameters the result is
        // md5(md5(key)).
        sb.append(md5(key));
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x on a Byte prints negative values as unsigned, so each byte gives exactly
                // two characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this exception is not expected in practice.
            throw new IllegalStateException(e);
        }
    }
}
