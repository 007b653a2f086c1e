/*
 * From the verification popup of RegisterNopersonDanweiActivity, closes the popup and starts
 * FacealignmentActivity, whose result returns under request code 666666.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class DanweiFaceAlignClickListener2 implements View.OnClickListener {
    final RegisterNopersonDanweiActivity activity;

    DanweiFaceAlignClickListener2(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Dismissing first keeps the popup from remaining over the activity when the user comes
        // back from face alignment.
        activity.yzmPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 666666);
    }
}
