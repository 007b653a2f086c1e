/*
 * Works like VideoPluginClickListener but for yzmPopup2, and starts VideoActivity under request
 * code 20000, which NfcScanDialogClickListener also uses.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoPluginDialogClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    VideoPluginDialogClickListener(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup2.dismiss();
        // When envMissing is false, nothing starts and the toast shows envValue added to its text.
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 20000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + activity.envValue);
        }
    }
}
