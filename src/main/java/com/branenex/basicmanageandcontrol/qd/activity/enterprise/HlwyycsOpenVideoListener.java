/*
 * Dismisses codePopup1 on RegisterHlwyycsActivity and, depending on its envMissing flag, either
 * starts VideoActivity for a result under request code 100000 or shows a toast with envValue
 * appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class HlwyycsOpenVideoListener implements View.OnClickListener {

    final RegisterHlwyycsActivity hlwyycsActivity;

    HlwyycsOpenVideoListener(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        hlwyycsActivity.codePopup1.dismiss();
        // Only the true branch launches the video screen; the popup is dismissed before either
        // branch.
        if (hlwyycsActivity.envMissing) {
            Intent intent = new Intent(hlwyycsActivity.context, VideoActivity.class);
            hlwyycsActivity.startActivityForResult(intent, 100000);
        } else {
            ToastUtil.showToast("插件初始化失败:" + hlwyycsActivity.envValue);
        }
    }
}
