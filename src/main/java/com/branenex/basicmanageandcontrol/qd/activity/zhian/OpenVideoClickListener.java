/*
 * Handles the video option in the identity-check popup. After closing the popup, it starts
 * VideoActivity with request code 100000 when envMissing is true. Otherwise it shows a
 * plugin-initialisation failure toast that includes envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * 身份认证底部弹出框 视频认证按钮监听
 */
class OpenVideoClickListener implements View.OnClickListener {
    final DetaileQtdwActivity qtdwActivity;

    OpenVideoClickListener(DetaileQtdwActivity qtdwActivity) {
        this.qtdwActivity = qtdwActivity;
    }

    @Override
    public void onClick(View v) {
        qtdwActivity.yzmDialog.dismiss();
        if (qtdwActivity.envMissing) {
            Intent i = new Intent(qtdwActivity.context, VideoActivity.class);
            qtdwActivity.startActivityForResult(i, 100000);
        } else {
            ToastUtil.show("插件初始化失败:" + qtdwActivity.envValue);
        }
    }
}
