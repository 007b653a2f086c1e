/*
 * Closes the verify popup, then opens VideoActivity for a result with request code 100000 when
 * envMissing is true. Otherwise it shows a plugin-initialisation failure toast with envValue
 * appended. The activity's result handling has to match that request code to receive the result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoClickListener2 implements View.OnClickListener
{

    final RegisterJiayoujyActivity activity;

    VideoClickListener2(RegisterJiayoujyActivity registerJiayoujyActivity)
    {
        activity = registerJiayoujyActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.verifyPopup.dismiss();
        if (activity.envMissing)
        {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 100000);
        } else
        {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }

    }

}
