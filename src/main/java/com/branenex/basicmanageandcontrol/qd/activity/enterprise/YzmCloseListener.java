/*
 * Closes yzmPopup and starts nfc MainActivity for a result under request code 190.
 * FireYzmCloseListener launches the same activity from yzmPopup2 under code 20000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class YzmCloseListener implements View.OnClickListener {

    final RegisterNopersonDanweiActivity activity;

    YzmCloseListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.yzmPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }
}
