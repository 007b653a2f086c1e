/*
 * Handles a tap from the yzmPopupOne popup: it closes the popup, then either starts VideoActivity
 * for a result under request code 100000 or shows a failure toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoLaunchClickListener2 implements View.OnClickListener {
    final RegisterJdwlyActivity activity;

    VideoLaunchClickListener2(RegisterJdwlyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
            activity.yzmPopupOne.dismiss();
            // The launch happens only while envMissing is true; otherwise the toast shows the text
            // held in envValue.
            if(activity.envMissing){
                Intent intent = new Intent(activity.context, VideoActivity.class);
                activity.startActivityForResult(intent, 100000);
            }else{
                ToastUtil.show("插件初始化失败:" + activity.envValue);
            }
        }
}
