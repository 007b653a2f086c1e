/*
 * Click handler that checks the phone, verification code, new password and confirmation fields in
 * that order, and stops at the first problem with a toast. When all pass, it sends action
 * setNewPassword with URL-encoded msisdn, verifyCode and password through queryUserInfoForCode.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.text.TextUtils;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class SetNewPasswordClickListener implements View.OnClickListener {
    final RetrievePassActivity retrievePassActivity;

    SetNewPasswordClickListener(RetrievePassActivity activity) {
        this.retrievePassActivity = activity;
    }

    @Override
    public void onClick(View v) {
        RequestParams params = new RequestParams();
        try {
            // A field counts as empty when getText is null, is the empty string, or is the literal
            // text "null". Input made only of spaces passes this test.
            if (this.retrievePassActivity.phoneNumView.getText() == null || this.retrievePassActivity.phoneNumView.getText().toString().equals("") || this.retrievePassActivity.phoneNumView.getText().toString().equals("null")) {
                ToastUtil.showToast("密保手机不能为空！");
                return;
            }
            // Values are URL-encoded with UTF-8 before they go into RequestParams. For example, an
            // input of "a b" is put as "a+b".
            params.put("msisdn", URLEncoder.encode(this.retrievePassActivity.phoneNumView.getText().toString(), "utf-8"));
            if (this.retrievePassActivity.phoneCodeView.getText() == null || this.retrievePassActivity.phoneCodeView.getText().toString().equals("") || this.retrievePassActivity.phoneCodeView.getText().toString().equals("null")) {
                ToastUtil.showToast("验证码不能为空！");
                return;
            }
            params.put("verifyCode", URLEncoder.encode(this.retrievePassActivity.phoneCodeView.getText().toString(), "utf-8"));
            if (this.retrievePassActivity.newPassView.getText() == null || this.retrievePassActivity.newPassView.getText().toString().equals("") || this.retrievePassActivity.newPassView.getText().toString().equals("null")) {
                ToastUtil.showToast("新密码不能为空！");
                return;
            } else if (this.retrievePassActivity.confirmPassView.getText() == null || this.retrievePassActivity.confirmPassView.getText().toString().equals("") || this.retrievePassActivity.confirmPassView.getText().toString().equals("null")) {
                ToastUtil.showToast("请输入第二次新密码！");
                return;
            } else if (!TextUtils.equals(this.retrievePassActivity.newPassView.getText(), this.retrievePassActivity.confirmPassView.getText())) {
                ToastUtil.showToast("两次新密码输入不一致！");
                return;
            } else {
                params.put("password", URLEncoder.encode(this.retrievePassActivity.newPassView.getText().toString(), "utf-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // action is added only after every check has passed, because each failed check returns
        // before this point.
        params.put("action", "setNewPassword");
        this.retrievePassActivity.queryUserInfoForCode(params);
    }
}
