/*
 * Keeps one phone number in the private SharedPreferences file AuthSdk under phoneNum and sends
 * code requests and verifications through NetworkClient. Results return through SuccessCallback,
 * which calls the listener's onSuccess for requestCode. FailureCallback calls onFailure for
 * verifyCode. Both skip the call while no listener is set.
 */
package com.tencent.authsdk.phone;

import android.os.Handler;
import android.os.Message;

import com.tencent.authsdk.core.AuthCore;
import com.tencent.authsdk.service.net.NetworkClient;

public class PhoneStore implements Handler.Callback {
    private NetworkClient.ResultCallback successCallback = new SuccessCallback(this);
    private NetworkClient.ResultCallback failureCallback = new FailureCallback(this);
    private Handler handler;
    ResultListener resultListener;

    public PhoneStore() {
        // Bound to the constructing thread's looper; handleMessage returns false, so messages fall
        // through to the Handler's own handling.
        handler = new Handler(this);
    }

    public String getPhoneNumber() {
        // Mode 0 is MODE_PRIVATE; the empty default comes back when nothing is stored.
        return AuthCore.getInstance().context.getSharedPreferences("AuthSdk", 0).getString("phoneNum", "");
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public void requestCode(String phone) {
        NetworkClient.getInstance().requestCode(phone, successCallback);
    }

    public void verifyCode(String phone, String code) {
        NetworkClient.getInstance().verifyCode(phone, code, failureCallback);
    }

    public void clearPhoneNumber() {
        // commit writes synchronously; its boolean result is ignored here and in savePhoneNumber.
        AuthCore.getInstance().context.getSharedPreferences("AuthSdk", 0).edit().remove("phoneNum").commit();
    }

    public void savePhoneNumber(String phone) {
        AuthCore.getInstance().context.getSharedPreferences("AuthSdk", 0).edit().putString("phoneNum", phone).commit();
    }

    public interface ResultListener {
        void onSuccess(boolean success, int code, String message);

        void onFailure(boolean success, int code, String message);
    }

    public boolean handleMessage(Message message) {
        return false;
    }
}
