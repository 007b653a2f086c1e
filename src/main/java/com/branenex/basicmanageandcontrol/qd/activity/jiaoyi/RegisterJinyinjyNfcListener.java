/*
 * Closes verifyPopup, then opens MainActivity from the nfc package for a result. Request code 190
 * is what the activity's onActivityResult receives when that screen returns.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class RegisterJinyinjyNfcListener implements View.OnClickListener
{
    RegisterJinyinjyNfcListener(RegisterJinyinjyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        activity.verifyPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
    }

    final RegisterJinyinjyActivity activity;
}
