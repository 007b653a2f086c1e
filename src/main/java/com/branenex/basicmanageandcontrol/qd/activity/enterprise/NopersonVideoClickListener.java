/*
 * Starts video verification from the yzmPopup of RegisterNopersonClubActivity, but only when the
 * activity's envMissing flag is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class NopersonVideoClickListener implements View.OnClickListener {
    //视频认证
    final RegisterNopersonClubActivity nopersonActivity;

    NopersonVideoClickListener(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the check, so it is gone in both outcomes.
        nopersonActivity.yzmPopup.dismiss();
        if(nopersonActivity.envMissing)
        {
            Intent Edit = new Intent(nopersonActivity.context,
                    VideoActivity.class);
            // Request code 100000 identifies this launch in onActivityResult.
            nopersonActivity.startActivityForResult(Edit, 100000);
        }else{
            // Otherwise the fixed failure text is shown with envValue appended.
            ToastUtil.show("插件初始化失败:"+nopersonActivity.envValue);
        }
    }
}
