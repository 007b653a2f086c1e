/*
 * Dismisses verifyPopup2 and then checks the activity's envMissing flag. It either starts
 * VideoActivity for a result or reports the plugin-initialisation error text held in envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class JiudianVideoClickListener implements android.view.View.OnClickListener {
    final RegisterJiudianActivity jiudianActivity;

    JiudianVideoClickListener(RegisterJiudianActivity activity)
    {
        jiudianActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        jiudianActivity.verifyPopup2.dismiss();
        // VideoActivity starts only when envMissing is true; a false value shows the toast and
        // launches nothing.
        if(jiudianActivity.envMissing)
        {
            Intent intent = new Intent(jiudianActivity.context, VideoActivity.class);
            jiudianActivity.startActivityForResult(intent, 20000);
        } else
        {
            ToastUtil.showToast("插件初始化失败:" + jiudianActivity.envValue);
            return;
        }
    }
}
