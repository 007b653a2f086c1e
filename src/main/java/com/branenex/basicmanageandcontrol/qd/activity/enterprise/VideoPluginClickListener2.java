/*
 * Option in codePopup2 of RegisterHlwyycsActivity. It always closes the popup first, then starts
 * VideoActivity for a result when envMissing is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoPluginClickListener2 implements View.OnClickListener {
    final RegisterHlwyycsActivity activity;

    VideoPluginClickListener2(RegisterHlwyycsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.codePopup2.dismiss();
        if (this.activity.envMissing) {
            Intent intent = new Intent(this.activity.context, VideoActivity.class);
            // Request code 20000 is shared with MainActivityClickListener, so both replies reach
            // the same request-code branch.
            this.activity.startActivityForResult(intent, 20000);
            return;
        }
        // Otherwise nothing is launched, and a toast reports plugin initialisation failure
        // followed by envValue.
        ToastUtil.showToast("插件初始化失败:" + this.activity.envValue);
    }
}
