/*
 * Dismisses the activity's verifyCodePopup and then launches the NFC MainActivity for a result.
 * The activity receives that result in onActivityResult under request code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

// 打开NFC界面的 OnClickListener
class OpenNfcClickListener4 implements View.OnClickListener {

    final DetaileXiaoyuanActivity activity;

    OpenNfcClickListener4(DetaileXiaoyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyCodePopup.dismiss();
        Intent intentType = new Intent(activity.context,
                MainActivity.class);
        activity.startActivityForResult(intentType, 190);
    }
}
