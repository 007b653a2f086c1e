/*
 * Dismisses the shared popup, then starts VideoActivity for a result with request code 1000000
 * when the activity's envMissing flag is true. When the flag is false, no screen opens and a toast
 * ending with envValue is shown instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class StartVideoListener implements View.OnClickListener {
    private final RegisterGuiHuanjyActivity activity;

    StartVideoListener(RegisterGuiHuanjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        if(activity.envMissing) {
            Intent intent = new Intent(activity.context,
                    VideoActivity.class);
            activity.startActivityForResult(intent, 1000000);
        }
        else
        {
            ToastUtil.showToast("\u63d2\u4ef6\u521d\u59cb\u5316\u5931\u8d25:"+activity.envValue);
        }
    }
}
