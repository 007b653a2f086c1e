/*
 * Builds the signed string for an auth request and offers string helpers. generateSign forwards to
 * buildSignature. That method forms a query-like string from the app id, secret id, current time
 * in seconds and expiry, and computes its HMAC-SHA1 with the secret key through HmacSha1Util. It
 * puts the MAC bytes before the string bytes and appends the ByteStringEncoder result to the
 * caller's buffer. md5 gives a lowercase hex digest.
 */
package com.branenex.basicmanageandcontrol.qd.activity.sign;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtil {

    /**
     * 生成签名
     *
     * @param appId     应用id
     * @param secretId  密钥id
     * @param secretKey 密钥key
     * @param expired   过期时间
     * @param signBuilder    StringBuffer 用来存签名结果
     * @return 成功返回0，appId或secretKey为空时返回-1
     */
    public static int generateSign(String appId, String secretId,
                                   String secretKey, long expired, StringBuffer signBuilder) {
        return buildSignature(appId, secretId, secretKey, expired, signBuilder);
    }

    /**
     * 判断字符串是否为null、空字符串或"null"
     *
     * @return 如果为空 则返回true 反之则false
     */
    public static boolean isNullOrEmpty(String str) {
        // The check trims first, so "  " and " null " also count as empty.
        if (null == str || str.trim().equals("") || str.trim().equals("null"))
            return true;
        return false;
    }

    /**
     * 计算MD5摘要，返回十六进制字符串
     */
    public static String md5(String val) {
        String md5Result = "";
        if (TextUtils.isEmpty(val)) {
            return md5Result;
        }

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes());
            byte[] m = md5.digest();

            StringBuffer mHexString = new StringBuffer();
            for (int i = 0; i < m.length; i++) {
                // Masking with 0xFF turns negative bytes positive. A value below 16 gives one hex
                // digit, so a leading 0 is added: byte 0x0A gives "0a", which keeps the digest at
                // 32 characters.
                String hex = Integer.toHexString(m[i] & 0xFF);
                if (hex.length() < 2) {
                    mHexString.append(0);
                }
                mHexString.append(hex);
            }
            return mHexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return md5Result;
    }

    private static int buildSignature(String appId,
                                      String secretId, String secretKey, long expired,
                                      StringBuffer signBuilder) {
        if (isNullOrEmpty(appId) || isNullOrEmpty(secretKey)) {
            return -1;
        }

        // t is whole seconds from currentTimeMillis, so 1500 ms would give t=1.
        String faceIdStr = "a=" + appId +
                "&m=" + secretId +
                "&t=" + System.currentTimeMillis()/1000 +
                "&e=" + expired;

        byte[] hmacSha1 = hmacBytes(faceIdStr, secretKey);

        // HMAC bytes followed by the plain parameter string
        byte[] fileContent = new byte[faceIdStr.getBytes().length + hmacSha1.length];
        // The array is as long as the string bytes plus the MAC bytes. With SHA-1 the MAC is 20
        // bytes, so the string starts at index 20.
        System.arraycopy(hmacSha1, 0, fileContent, 0, hmacSha1.length);
        System.arraycopy(faceIdStr.getBytes(), 0, fileContent,
                hmacSha1.length, faceIdStr.getBytes().length);

        String b64 = ByteStringEncoder.encode(fileContent);
        signBuilder.append(b64);

        return 0;
    }

    private static byte[] hmacBytes(String faceIdStr, String secretKey) {
        byte[] hmacSha1 = null;
        try {
            hmacSha1 = HmacSha1Util.hmacSha1(faceIdStr,
                    secretKey);
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Returns null when the MAC cannot be computed; the exception is only printed.
        return hmacSha1;
    }
}
