/*
 * Closes the first verification popup. When envMissing is true, it starts VideoActivity under
 * request code 100000; otherwise it shows the plugin init failure with envValue appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class XfzddwVideoClickListener implements View.OnClickListener {
    final RegisterXfzddwActivity activity;

    XfzddwVideoClickListener(RegisterXfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.yzmPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            // Code 100000 is separate from the 20000 used by the Weibao video route.
            activity.startActivityForResult(intent, 100000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
