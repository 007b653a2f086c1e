/*
 * Validates the password fields on ResetPassActivity and hands a filled RequestParams to the
 * activity's requestUserInfo. A resetMode of yzm selects a setNewPassword request built from the
 * verifyCode, phoneNumber and userId the activity already holds. Any other mode, including null,
 * selects resetPassword, which also needs the old password and takes userId from the saved
 * logincode preference.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class ResetPassSubmitClickListener implements android.view.View.OnClickListener {

    final ResetPassActivity activity;

    ResetPassSubmitClickListener(ResetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RequestParams params = new RequestParams();
        // Both values are read once up front and compared later; the emptiness checks below read
        // the views again.
        String newPass = activity.newPassView.getText().toString();
        String confirmPass = activity.confirmPassView.getText().toString();
        try {
            if ("yzm".equals(activity.resetMode)) {
                // Params are filled before validation, but every failed check returns before
                // requestUserInfo is called, so nothing is sent and the half-filled params are
                // dropped.
                params.put("verifyCode", activity.verifyCode);
                params.put("msisdn", activity.phoneNumber);
                params.put("userId", activity.userId);
                params.put("action", URLEncoder.encode("setNewPassword", "utf-8"));
                // A field counts as empty when its text is null, empty or the literal string null.
                // Whitespace is not trimmed and counts as input.
                if (activity.newPassView.getText() == null || activity.newPassView.getText().toString().equals("") || activity.newPassView.getText().toString().equals("null")) {
                    ToastUtil.showToast("\u65B0\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A\uFF01");
                    return;
                }
                if (activity.confirmPassView.getText() == null || activity.confirmPassView.getText().toString().equals("") || activity.confirmPassView.getText().toString().equals("null")) {
                    ToastUtil.showToast("\u8BF7\u8F93\u5165\u7B2C\u4E8C\u6B21\u65B0\u5BC6\u7801\uFF01");
                    return;
                }
                // The comparison is exact and case-sensitive, so abc and Abc are rejected as a
                // mismatch.
                if (!newPass.equals(confirmPass)) {
                    ToastUtil.showToast("\u4E24\u6B21\u65B0\u5BC6\u7801\u8F93\u5165\u4E0D\u4E00\u81F4\uFF01");
                    return;
                }
                // The new password is URL-encoded as UTF-8 before it goes into the params.
                params.put("password", URLEncoder.encode(activity.newPassView.getText().toString(), "utf-8"));
            } else {
                params.put("action", URLEncoder.encode("resetPassword", "utf-8"));
                params.put("userId", MyApp.getPreference("logincode"));
                // Checks run in the order old, new, confirm, so with all three fields empty only
                // the old-password message appears.
                if (activity.oldPassView.getText() == null || activity.oldPassView.getText().toString().equals("") || activity.oldPassView.getText().toString().equals("null")) {
                    ToastUtil.showToast("\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A\uFF01");
                    return;
                }
                params.put("oldTicket", URLEncoder.encode(activity.oldPassView.getText().toString(), "utf-8"));
                if (activity.newPassView.getText() == null || activity.newPassView.getText().toString().equals("") || activity.newPassView.getText().toString().equals("null")) {
                    ToastUtil.showToast("\u65B0\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A\uFF01");
                    return;
                }
                if (activity.confirmPassView.getText() == null || activity.confirmPassView.getText().toString().equals("") || activity.confirmPassView.getText().toString().equals("null")) {
                    ToastUtil.showToast("\u8BF7\u8F93\u5165\u7B2C\u4E8C\u6B21\u65B0\u5BC6\u7801\uFF01");
                    return;
                }
                if (!newPass.equals(confirmPass)) {
                    ToastUtil.showToast("\u4E24\u6B21\u65B0\u5BC6\u7801\u8F93\u5165\u4E0D\u4E00\u81F4\uFF01");
                    return;
                }
                params.put("newTicket", URLEncoder.encode(activity.newPassView.getText().toString(), "utf-8"));
            }
            activity.requestUserInfo(params);
            return;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
