/*
 * Dismisses the activity's popup, then starts the nfc MainActivity for a result with request code
 * 190. The reply comes back to RegisterQczljyActivity tagged with that code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/**
 * RegisterQczljyActivity 的内部类组合式View.OnClickListener类 功能：NFC读卡事件
 */
class QczljyNfcClickListener implements View.OnClickListener {
    final RegisterQczljyActivity activity;

    QczljyNfcClickListener(RegisterQczljyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 关闭pop
        activity.popupWindow.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        // NFC读卡宏定义190
        activity.startActivityForResult(intent, 190);
    }
}
