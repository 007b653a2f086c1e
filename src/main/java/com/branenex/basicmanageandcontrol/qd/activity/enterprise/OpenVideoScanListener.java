/*
 * Closes verifyPopup and checks the activity's envMissing flag. When the flag is true, it opens
 * VideoActivity for a result under request code 100000. Otherwise it shows the
 * plugin-initialisation-failure toast with activity.envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class OpenVideoScanListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    OpenVideoScanListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup.dismiss();
        if(activity.envMissing){
            Intent i = new Intent(activity.context,VideoActivity.class);
            activity.startActivityForResult(i,100000);
        }else {
            ToastUtil.showToast("插件初始化失败:"+activity.envValue);
        }
    }
}
