/*
 * Click handler that closes the activity's dialogPopup. When envMissing is true it starts
 * VideoActivity for a result with request code 1000000. Otherwise it shows a toast with envValue
 * appended to a plugin-initialisation failure message.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoClickListener4 implements View.OnClickListener {
    final RegisterWeiBaojyActivity activity;

    VideoClickListener4(RegisterWeiBaojyActivity registerWeiBaojyActivity) {
        this.activity = registerWeiBaojyActivity;
    }

    public void onClick(View view) {
        // The popup is dismissed before either branch, so it closes on the toast path too.
        this.activity.dialogPopup.dismiss();
        if (this.activity.envMissing) {
            Intent intent = new Intent(this.activity.context, VideoActivity.class);
            // The result comes back through the activity's onActivityResult with this same request
            // code.
            this.activity.startActivityForResult(intent, 1000000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + this.activity.envValue);
        }
    }
}
