/*
 * Closes yzmPopup. When envMissing is true it opens VideoActivity for a result; otherwise it shows
 * a toast ending in envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class YzcVideoPluginListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcVideoPluginListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            // Request code 100000 marks this screen's video launch; the Yule screen uses 20000 for
            // the same activity.
            activity.startActivityForResult(intent, 100000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + activity.envValue);
        }
    }
}
