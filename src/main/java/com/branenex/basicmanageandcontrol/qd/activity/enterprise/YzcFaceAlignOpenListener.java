/*
 * Closes yzmPopup and opens FacealignmentActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class YzcFaceAlignOpenListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcFaceAlignOpenListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        // Request code 666666 is used here; the Yule screen's face launch uses 777777, and this
        // screen's NFC and video launches use 190 and 100000.
        activity.startActivityForResult(intent, 666666);
    }
}
