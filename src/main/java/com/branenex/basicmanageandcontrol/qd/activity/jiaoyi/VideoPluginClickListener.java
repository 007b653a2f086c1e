/*
 * Closes the verification popup, then starts VideoActivity for a result with request code 1000000
 * only when activity.envMissing is true; otherwise it shows a plugin-initialisation failure toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoPluginClickListener implements View.OnClickListener {
    final RegisterYinzhangjyActivity activity;

    VideoPluginClickListener(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
    }

    public void onClick(View view) {
        activity.verifyCodePopup.dismiss();
        // When envMissing is false no activity is started, and the toast text ends with envValue
        // as it stands.
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context,
                    VideoActivity.class);
            activity.startActivityForResult(intent, 1000000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
