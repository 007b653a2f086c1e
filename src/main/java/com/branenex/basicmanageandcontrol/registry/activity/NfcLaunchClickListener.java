package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/**
 * 读取NFC
 */
class NfcLaunchClickListener implements View.OnClickListener {
    final WsxxActivity activity;

    NfcLaunchClickListener(WsxxActivity wsxxActivity) {
        activity = wsxxActivity;
    }

    /**
     * Closes the popup before opening the NFC reader. The result comes back under request code
     * 190.
     */
    @Override
    public void onClick(View view) {
        activity.verifyPopup.dismiss();
        Intent nfcIntent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(nfcIntent, 190);
    }
}
