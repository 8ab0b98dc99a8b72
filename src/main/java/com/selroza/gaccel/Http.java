/*
 * Sends a JSON POST signed with HMAC-SHA256 and returns the response body as a UTF-8 string. The
 * signature covers the Unix-seconds timestamp, a random 8-byte hex nonce and the body bytes. It
 * travels in headers together with the key. Any status other than 200 becomes an exception whose
 * message holds the status code and the body.
 */
package com.selroza.gaccel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** 发 POST JSON；带 X-GA-Key / X-GA-Ts / X-GA-Nonce / X-GA-Sign 请求头。 */
final class Http {
    private Http() {}

    static String postSigned(String urlStr, String key, String secret, String body)
            throws Exception {
        // Seconds, not milliseconds. The same ts string goes into the signed message and the
        // X-GA-Ts header, so the two always match.
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        byte[] nb = new byte[8];
        new SecureRandom().nextBytes(nb);
        String nonce = hex(nb);

        byte[] bodyBytes = body.getBytes("UTF-8");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256"));
        // The signed message is ts, a newline, the nonce, a newline, then the body. For example,
        // ts "1234" with nonce "0a…" gives the prefix "1234\n0a…\n". The body bytes signed are the
        // same bytes written to the stream below.
        mac.update((ts + "\n" + nonce + "\n").getBytes("UTF-8"));
        String sign = hex(mac.doFinal(bodyBytes));

        HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
        try {
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(8000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("X-GA-Key", key);
            conn.setRequestProperty("X-GA-Ts", ts);
            conn.setRequestProperty("X-GA-Nonce", nonce);
            conn.setRequestProperty("X-GA-Sign", sign);

            OutputStream os = conn.getOutputStream();
            os.write(bodyBytes);
            os.close();

            int code = conn.getResponseCode();
            // Responses with status 400 and above are read from the error stream. That stream may
            // be null, which is why a null check follows.
            InputStream is = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            if (is != null) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = is.read(buf)) > 0) bo.write(buf, 0, n);
                is.close();
            }
            // Only exactly 200 counts as success. Other 2xx and 3xx codes also throw, after the
            // body has been read.
            if (code != 200) {
                throw new IllegalStateException("HTTP " + code + " " + bo.toString("UTF-8"));
            }
            return bo.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        // Masking with 0xff maps negative bytes into 0–255, so each byte yields exactly two
        // lowercase hex digits. For example, -1 becomes "ff" and 10 becomes "0a".
        for (byte x : b) sb.append(String.format(Locale.US, "%02x", x & 0xff));
        return sb.toString();
    }
}
