/*
 * Closes yzmPopup2. When activity.envMissing is true it starts VideoActivity for a result under
 * code 20000; when false it shows a toast with activity.envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class FireYzmConfirmListener implements View.OnClickListener {

    final RegisterNopersonDanweiActivity activity;

    FireYzmConfirmListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup2.dismiss();
        // The popup is already gone before this check, so the false branch leaves only the toast
        // on screen.
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 20000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + activity.envValue);
        }
    }
}
