/*
 * Video option of verifyPopup2. It closes the popup, then either starts VideoActivity under
 * request code 20000 or shows a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoClickListener6 implements View.OnClickListener {
    final RegisterQitaActivity activity;

    VideoClickListener6(RegisterQitaActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyPopup2.dismiss();
        // VideoActivity starts only when envMissing is true. Otherwise the toast text ends with
        // envValue.
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent,20000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
