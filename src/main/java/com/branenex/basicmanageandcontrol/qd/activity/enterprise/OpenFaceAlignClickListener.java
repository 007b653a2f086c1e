/*
 * Dismisses verifyDialog1 and then starts FacealignmentActivity with request code 666666. That
 * code separates its result from the NFC (190) and video (100000) choices, which also dismiss
 * verifyDialog1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class OpenFaceAlignClickListener implements View.OnClickListener {
    final RegisterShipinActivity activity;

    OpenFaceAlignClickListener(RegisterShipinActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.verifyDialog1.dismiss();
        Intent intent = new Intent(this.activity.context, FacealignmentActivity.class);
        this.activity.startActivityForResult(intent, 666666);
    }
}
