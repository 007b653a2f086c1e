/*
 * Dismisses codePopup, then opens the nfc MainActivity for a result under request code 190. That
 * code is what DetaileJdwlyActivity's onActivityResult receives with the returned data.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

class OpenNfcJdwlyClickListener implements View.OnClickListener
{
    final DetaileJdwlyActivity activity;

    OpenNfcJdwlyClickListener(DetaileJdwlyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.codePopup.dismiss();
        // 调用nfc扫码界面
        Intent intent = new Intent(activity.context, com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }
}
