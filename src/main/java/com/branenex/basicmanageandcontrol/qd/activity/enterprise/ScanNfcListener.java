/*
 * Closes the verification popup and starts the NFC MainActivity for a result. Request code 190 is
 * the code the registration screen's onActivityResult receives when that activity returns.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class ScanNfcListener implements View.OnClickListener {
    final RegisterYuleActivity yuleActivity;

    ScanNfcListener(RegisterYuleActivity activity) {
        yuleActivity = activity;
    }

    @Override
    public void onClick(View v) {
        yuleActivity.verifyPopup.dismiss();
        Intent intent = new Intent(yuleActivity.context, MainActivity.class);
        yuleActivity.startActivityForResult(intent, 190);
    }
}
