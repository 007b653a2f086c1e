/*
 * Closes yzmPopup2 and starts nfc MainActivity for a result under request code 20000.
 * FireYzmConfirmListener uses the same code when it launches VideoActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class FireYzmCloseListener implements View.OnClickListener {

    final RegisterNopersonDanweiActivity activity;

    FireYzmCloseListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.yzmPopup2.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 20000);
    }
}
