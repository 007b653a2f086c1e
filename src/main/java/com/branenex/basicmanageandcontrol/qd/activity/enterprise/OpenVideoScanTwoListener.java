/*
 * Follows the same gate as the first video listener, but for verifyPopup2: it closes that popup,
 * then either opens VideoActivity under request code 20000 when envMissing is true, or toasts the
 * plugin-failure text with envValue. Code 20000 is shared with the second NFC listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class OpenVideoScanTwoListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    OpenVideoScanTwoListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup2.dismiss();
        if(activity.envMissing){
            Intent i = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(i,20000);
        }else {
          ToastUtil.showToast("插件初始化失败:"+activity.envValue);
        }
    }
}
