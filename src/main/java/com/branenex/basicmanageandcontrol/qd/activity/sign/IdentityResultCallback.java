/*
 * Receives the identity check result from the auth SDK and shows it on MainActivity. The token and
 * card-holder fields are filled only when the status extra is true. A missing name or ID number is
 * shown as an empty string.
 */
package com.branenex.basicmanageandcontrol.qd.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.authsdk.IDCardInfo;
import com.tencent.authsdk.callback.IdentityCallback;

class IdentityResultCallback implements IdentityCallback {
    final MainActivity activity;

    IdentityResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onIdentityResult(Intent intent) {
        String token = intent.getStringExtra("extra_token");
        Log.i("test", "token = " + token);
        boolean identityStatus = intent.getBooleanExtra("extra_identity_status", false);
        if (identityStatus) {
            this.activity.tokenText.setText(token);
            Bundle bundle = intent.getExtras();
            IDCardInfo idCardInfo = bundle.getParcelable("extra_idcard_info");
            if (idCardInfo != null) {
                String nameFront = idCardInfo.getName() == null ? "" : idCardInfo.getName();
                String idNoFront = idCardInfo.getIDcard() == null ? "" : idCardInfo.getIDcard();
                this.activity.nameText.setText(nameFront);
                this.activity.idCardText.setText(idNoFront);
            }
        }
        // This runs whatever the status, so the result text is set and requestResult is called
        // even after a failed check. In that case token is null if the extra is absent.
        String result = this.activity.getResultMessage(identityStatus);
        this.activity.resultText.setText(result);
        this.activity.requestResult(token);
    }
}
