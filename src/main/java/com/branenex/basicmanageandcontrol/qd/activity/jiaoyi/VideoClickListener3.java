/*
 * Closes codeDialog. When the activity's envMissing is true, it starts VideoActivity for a result
 * under request code 100000. When envMissing is false, it shows a fixed message followed by
 * envValue and starts nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;

class VideoClickListener3 implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    VideoClickListener3(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.codeDialog.dismiss();
        if (this.activity.envMissing) {
            Intent intent = new Intent(this.activity.context, VideoActivity.class);
            this.activity.startActivityForResult(intent, 100000);
            return;
        }
        ToastUtil.show("插件初始化失败:" + this.activity.envValue);
    }
}
