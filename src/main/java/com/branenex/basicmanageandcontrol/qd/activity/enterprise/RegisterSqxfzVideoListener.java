/*
 * Click handler for RegisterSqxfzActivity that closes verifyPopup and either opens VideoActivity
 * for a result or shows a toast, depending on the activity's envMissing flag.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class RegisterSqxfzVideoListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzVideoListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.verifyPopup.dismiss();
        // VideoActivity opens only while envMissing is true. Its result comes back under request
        // code 100000.
        if (this.activity.envMissing) {
            this.activity.startActivityForResult(new Intent(this.activity.context, VideoActivity.class), 100000);
            return;
        }
        // Otherwise no screen opens, and the toast appends the activity's envValue to a fixed
        // message.
        ToastUtil.show("\u63d2\u4ef6\u521d\u59cb\u5316\u5931\u8d25:" + this.activity.envValue);
    }
}
