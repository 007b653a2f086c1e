/*
 * Click handler that closes the club activity's verifyDialog2 popup. It then either opens
 * VideoActivity for a result or shows a toast containing envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class ClubVideoClickListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    ClubVideoClickListener(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyDialog2.dismiss();
        // The video screen opens only when envMissing is true; when it is false, a toast shows the
        // fixed message followed by envValue.
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            // This shares request code 20000 with ClubNfcClickListener.
            activity.startActivityForResult(intent, 20000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + activity.envValue);
        }
    }

}
