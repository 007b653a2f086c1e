/*
 * Launches NFC card reading from the second verification popup of RegisterKpwActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class KpwNfcClickListener2 implements View.OnClickListener {
    //NFC读卡认证
    final RegisterKpwActivity kpwActivity;

    KpwNfcClickListener2(RegisterKpwActivity activity) {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View v) {
        kpwActivity.verifyPopup2.dismiss();
        Intent Edit = new Intent(kpwActivity.context, MainActivity.class);
        // Request code 20000 is also used by KpwVideoClickListener2, so both launches report back
        // under the same code.
        kpwActivity.startActivityForResult(Edit, 20000);
    }
}
