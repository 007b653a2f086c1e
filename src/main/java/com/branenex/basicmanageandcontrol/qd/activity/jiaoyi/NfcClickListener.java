/*
 * Closes the verify popup and opens the nfc MainActivity for a result with request code 190. The
 * activity's result handling has to match that code to receive what the screen returns.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcClickListener implements View.OnClickListener
{

    final RegisterJiayoujyActivity activity;

    NfcClickListener(RegisterJiayoujyActivity registerJiayoujyActivity)
    {
        activity = registerJiayoujyActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.verifyPopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);

    }
}
