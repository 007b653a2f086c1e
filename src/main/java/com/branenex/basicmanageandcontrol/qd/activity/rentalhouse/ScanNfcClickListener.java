/*
 * Dismisses the activity's captchaDialog and then starts the NFC MainActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/**
 * 扫描nfc的操作
 */
class ScanNfcClickListener implements View.OnClickListener {
    final    RegisterRentalHouseActivity activity;

    ScanNfcClickListener(RegisterRentalHouseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.captchaDialog.dismiss();
        Intent intent = new Intent(this.activity.context,
                MainActivity.class);
        // The result comes back to RegisterRentalHouseActivity.onActivityResult tagged with
        // request code 190.
        this.activity.startActivityForResult(intent, 190);
    }
}
