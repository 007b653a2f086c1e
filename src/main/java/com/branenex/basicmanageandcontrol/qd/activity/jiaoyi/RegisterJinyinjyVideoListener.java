/*
 * Closes verifyPopup. When activity.envMissing is true, it starts VideoActivity for a result with
 * request code 100000. Otherwise it shows a toast naming activity.envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class RegisterJinyinjyVideoListener implements View.OnClickListener
{
    RegisterJinyinjyVideoListener(RegisterJinyinjyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.verifyPopup.dismiss();
        if(activity.envMissing)
        {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 100000);
        } else
        {
            // The toast is the fixed prefix followed by envValue. A null envValue is appended as
            // the text null.
            ToastUtil.showToast((new StringBuilder("插件初始化失败:")).append(activity.envValue).toString());
        }
    }

    final RegisterJinyinjyActivity activity;
}
