/*
 * Closes the second popup and opens the NFC screen for a result with request code 20000.
 * VideoClickListener5 uses the same code when it opens the video screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/**
 * 弹窗NFC界面点击事件
 */
class MainClickListener implements View.OnClickListener {

    final RegisterYzcActivity activity;

    MainClickListener(RegisterYzcActivity registerYzcActivity) {
        this.activity = registerYzcActivity;
    }

    /**
     * 关闭弹窗并打开NFC界面
     */
    @Override
    public void onClick(View v) {
        activity.yzmPopup2.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 20000);
    }

}
