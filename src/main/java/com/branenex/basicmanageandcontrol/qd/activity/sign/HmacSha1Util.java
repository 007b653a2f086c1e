/*
 * Computes an HMAC-SHA1 over a string with a string key. Both strings are turned into bytes with
 * the platform default charset, and the result is the raw 20-byte MAC, not text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.sign;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha1Util {
    public HmacSha1Util() {
        super();
    }

    public static byte[] hmacSha1(String value, String key)

            throws InvalidKeyException, NoSuchAlgorithmException {

        Mac mac = Mac.getInstance("HmacSHA1");

        SecretKeySpec secret = new SecretKeySpec(key.getBytes(), mac.getAlgorithm());

        mac.init(secret);

        return mac.doFinal(value.getBytes());

    }
}
