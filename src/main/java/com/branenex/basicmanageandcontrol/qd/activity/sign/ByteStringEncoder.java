package com.branenex.basicmanageandcontrol.qd.activity.sign;

import android.util.Base64;

/**
 * Base64 text of a signature's bytes, on one line.
 */
class ByteStringEncoder {
    static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
