package com.branenex.basicmanageandcontrol.qd.activity.sign;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import android.util.Log;

/**
 * Posts a JSON body to the identity-result service and parses the JSON reply. The service
 * address is the system property "authsdk.result.url"; with none set, no request is made.
 */
class JsonRequestClient {
    private static final JsonRequestClient INSTANCE = new JsonRequestClient();

    static JsonRequestClient getInstance() {
        return INSTANCE;
    }

    /** The reply, or null when no service is set or the request fails. Call off the main thread. */
    JSONObject request(String body) {
        String address = System.getProperty("authsdk.result.url");
        if (address == null || address.length() == 0) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                reply.write(buf, 0, n);
            }
            in.close();
            return new JSONObject(reply.toString("UTF-8"));
        } catch (Exception e) {
            Log.e("JsonRequestClient", "request failed", e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
