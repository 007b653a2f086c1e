/*
 * Dismisses verifyPopup1 and either starts VideoActivity for a result with request code 100000, or
 * toasts the plugin-initialisation error with envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class KpwVideoClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwVideoClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        kpwActivity.verifyPopup1.dismiss();
        // The video screen starts only when envMissing is true. When it is false, the toast text
        // ends with envValue and nothing is launched.
        if(kpwActivity.envMissing)
        {
            Intent intent = new Intent(kpwActivity.context, VideoActivity.class);
            kpwActivity.startActivityForResult(intent, 100000);
        } else
        {
            ToastUtil.showToast("插件初始化失败:" + kpwActivity.envValue);
            return;
        }
    }
}
