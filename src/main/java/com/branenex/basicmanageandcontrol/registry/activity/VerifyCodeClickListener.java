/*
 * Click handler that checks the phone field, then sends a getVerifyCode request with the
 * URL-encoded phone number through queryUserInfoForPhone. An empty phone field stops with a toast,
 * and nothing is sent.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class VerifyCodeClickListener implements View.OnClickListener {
    final RetrievePassActivity retrievePassActivity;

    VerifyCodeClickListener(RetrievePassActivity activity) {
        this.retrievePassActivity = activity;
    }

    @Override
    public void onClick(View v) {
        RequestParams params = new RequestParams();
        try {
            // Empty means getText is null, is the empty string, or is the literal text "null", the
            // same test that SetNewPasswordClickListener uses.
            if (this.retrievePassActivity.phoneNumView.getText() == null || this.retrievePassActivity.phoneNumView.getText().toString().equals("") || this.retrievePassActivity.phoneNumView.getText().toString().equals("null")) {
                ToastUtil.showToast("密保手机不能为空！");
                return;
            }
            params.put("msisdn", URLEncoder.encode(this.retrievePassActivity.phoneNumView.getText().toString(), "utf-8"));
            // The action value is URL-encoded here too; "getVerifyCode" contains no characters
            // that change under encoding.
            params.put("action", URLEncoder.encode("getVerifyCode", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.retrievePassActivity.queryUserInfoForPhone(params);
    }
}
