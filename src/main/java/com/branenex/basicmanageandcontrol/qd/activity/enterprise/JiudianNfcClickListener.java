/*
 * Dismisses verifyPopup2 and launches the NFC MainActivity for a result with request code 20000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class JiudianNfcClickListener implements android.view.View.OnClickListener {
    final RegisterJiudianActivity jiudianActivity;

    JiudianNfcClickListener(RegisterJiudianActivity activity)
    {
        jiudianActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        jiudianActivity.verifyPopup2.dismiss();
        Intent intent = new Intent(jiudianActivity.context, MainActivity.class);
        // JiudianVideoClickListener also uses request code 20000, so this code alone does not tell
        // which of the two screens returned a result.
        jiudianActivity.startActivityForResult(intent, 20000);
    }
}
