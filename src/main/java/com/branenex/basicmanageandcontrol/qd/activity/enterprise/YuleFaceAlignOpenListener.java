/*
 * Closes identifyPopup, then opens FacealignmentActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class YuleFaceAlignOpenListener implements View.OnClickListener {
    final RegisterYuleActivity activity;

    YuleFaceAlignOpenListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.identifyPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        // Request code 777777 differs from the 20000 used by the NFC and video launches, so this
        // result can be told apart when it returns.
        activity.startActivityForResult(intent, 777777);
    }
}
