/*
 * Click handler that closes the unit activity's verifyPopup and opens FacealignmentActivity for a
 * result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class DanweiFaceAlignClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiFaceAlignClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        // Request code 666666 keeps this result apart from the activity's other request codes,
        // such as 190 and 100000.
        activity.startActivityForResult(intent, 666666);
    }

}
