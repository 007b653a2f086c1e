/*
 * Passes the verifyCode result's success flag, code and message to the store's listener as
 * onFailure, whatever the flag says; with no listener set it does nothing.
 */
package com.tencent.authsdk.phone;

import com.tencent.authsdk.service.net.NetworkClient;
import com.tencent.authsdk.service.net.Response;

class FailureCallback implements NetworkClient.ResultCallback {
    final PhoneStore owner;

    FailureCallback(PhoneStore store) {
        owner = store;
    }

    @Override
    public void onResult(boolean success, Response.Result result) {
        if (owner.resultListener != null) {
            owner.resultListener.onFailure(success, result.code, result.message);
        }

    }
}
