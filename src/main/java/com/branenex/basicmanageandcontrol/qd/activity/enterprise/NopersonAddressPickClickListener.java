/*
 * Launches the AddressFinderbz picker from RegisterNopersonClubActivity and waits for its result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class NopersonAddressPickClickListener implements View.OnClickListener {
    final RegisterNopersonClubActivity nopersonActivity;

    NopersonAddressPickClickListener(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intentc = new Intent();
        // Passes the activity itself as the context, where the other listeners use its context
        // field.
        intentc.setClass(nopersonActivity,
                AddressFinderbz.class);
        Bundle bundle = new Bundle();
        // The string "66" is sent unchanged under key "result". Request code 0 identifies the
        // reply in onActivityResult.
        bundle.putString("result", "66");
        intentc.putExtras(bundle);
        nopersonActivity.startActivityForResult(intentc, 0);
    }
}
