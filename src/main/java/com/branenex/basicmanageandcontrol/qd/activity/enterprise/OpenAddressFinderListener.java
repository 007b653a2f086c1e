/*
 * Opens the AddressFinderbz screen for a result and passes the fixed string "66" under the
 * "result" extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class OpenAddressFinderListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    OpenAddressFinderListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity,
                AddressFinderbz.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        // The activity's onActivityResult must match request code 0 to receive this screen's
        // reply.
        activity.startActivityForResult(intent, 0);
    }
}
