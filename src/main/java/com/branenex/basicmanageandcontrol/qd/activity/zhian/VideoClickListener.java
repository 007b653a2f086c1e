/*
 * Dismisses yzmPopup. If the activity's envMissing flag is true, it opens the OCR VideoActivity
 * for a result under request code 100000; otherwise it shows an init-failure toast that includes
 * envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoClickListener implements View.OnClickListener {
    final DetaileYulecsActivity activity;

    VideoClickListener(DetaileYulecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoClickListener.this.activity.yzmPopup.dismiss();
        if (VideoClickListener.this.activity.envMissing) {
            VideoClickListener.this.activity.startActivityForResult(new Intent(VideoClickListener.this.activity.context, VideoActivity.class), 100000);
            return;
        }
        // String concatenation turns a null envValue into the text "null" in the toast.
        ToastUtil.show("插件初始化失败:" + VideoClickListener.this.activity.envValue);
    }
}
