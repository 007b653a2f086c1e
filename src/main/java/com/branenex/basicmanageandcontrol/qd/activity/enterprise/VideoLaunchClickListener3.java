/*
 * Click handler that closes the activity's verifyPopup. When envMissing is true, it then opens
 * VideoActivity for a result with request code 100000. When envMissing is false, it shows a toast
 * with envValue instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoLaunchClickListener3 implements View.OnClickListener {
    final RegisterQitaActivity registerActivity;

    VideoLaunchClickListener3(RegisterQitaActivity registerQitaActivity) {
        this.registerActivity = registerQitaActivity;
    }

    public void onClick(View v) {
        // The popup is dismissed before the branch, so it closes on both paths.
        this.registerActivity.verifyPopup.dismiss();
        if (this.registerActivity.envMissing) {
            Intent intent = new Intent(this.registerActivity.context, VideoActivity.class);
            this.registerActivity.startActivityForResult(intent, 100000);
            return;
        }
        ToastUtil.show("插件初始化失败:" + this.registerActivity.envValue);
    }
}
