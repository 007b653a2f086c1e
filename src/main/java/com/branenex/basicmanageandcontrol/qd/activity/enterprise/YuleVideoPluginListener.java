/*
 * Closes identifyPopup. When envMissing is true it opens VideoActivity for a result; when it is
 * false it shows a toast with envValue appended instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class YuleVideoPluginListener implements View.OnClickListener {
    final RegisterYuleActivity activity;

    YuleVideoPluginListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.identifyPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            // 20000 is also the request code YuleNfcMainOpenListener uses, so both launches return
            // under the same code.
            activity.startActivityForResult(intent, 20000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + activity.envValue);
        }
    }
}
