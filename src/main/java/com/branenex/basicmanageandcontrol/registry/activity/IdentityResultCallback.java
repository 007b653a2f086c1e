/*
 * Handles the face-verification result from the Tencent auth SDK. It stores the token (unless
 * ecyzFlag is "1") and the ID card's name and number through MyApp, then routes the user by the
 * message that buildResultMessage builds from the success flag. A success message with ecyzFlag
 * not "1" sends a changeNameIdcard request through requestUserInfo; a message containing 验证失败
 * shows a toast and closes the activity; every other case opens LoginActivity with "rlsbrz" set to
 * "1".
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.tencent.authsdk.IDCardInfo;
import com.tencent.authsdk.callback.IdentityCallback;

class IdentityResultCallback implements IdentityCallback {
    final SmrzActicity smrzActivity;

    IdentityResultCallback(SmrzActicity activity) {
        this.smrzActivity = activity;
    }

    @Override
    public void onIdentityResult(Intent intent) {
        //获取刷脸认证后的token
        String token = intent.getStringExtra("extra_token");
        if (!this.smrzActivity.ecyzFlag.equals("1")) {
            MyApp.saveValue("smrztoken", token);
        }
        boolean result = intent.getBooleanExtra("extra_identity_status", false);
        if (result) {
            IDCardInfo idCardInfo = (IDCardInfo) intent.getExtras().getParcelable("extra_idcard_info");
            // ID details are saved only when verification passed and the SDK returned card info. A
            // null name or number is saved as an empty string.
            if (idCardInfo != null) {
                MyApp.saveValue("name", idCardInfo.getName() == null ? "" : idCardInfo.getName());
                MyApp.saveValue("gmsfhm", idCardInfo.getIDcard() == null ? "" : idCardInfo.getIDcard());
                MyApp.saveValue("smrzsceneID", "smrz");
            }
        }
        String resultMessage = this.smrzActivity.buildResultMessage(result);
        if (resultMessage.indexOf("验证成功") >= 0 && !this.smrzActivity.ecyzFlag.equals("1")) {
            RequestParams params = new RequestParams();
            params.put("action", "changeNameIdcard");
            params.put("logincode", MyApp.getValue("logincode"));
            params.put("token", token);
            // name and idCard are read back from MyApp storage, so they hold the values just
            // saved, or earlier stored values when no card info came back.
            params.put("name", MyApp.getValue("name"));
            params.put("idCard", MyApp.getValue("gmsfhm"));
            this.smrzActivity.requestUserInfo(params);
        } else if (resultMessage.indexOf("验证失败") >= 0) {
            ToastUtil.showToast("人脸识别失败，请重试或普通登陆！");
            this.smrzActivity.finish();
        } else {
            Intent loginIntent = new Intent();
            loginIntent.putExtra("rlsbrz", "1");
            loginIntent.setClass(this.smrzActivity.context, LoginActivity.class);
            this.smrzActivity.startActivity(loginIntent);
            this.smrzActivity.finish();
        }
    }
}
