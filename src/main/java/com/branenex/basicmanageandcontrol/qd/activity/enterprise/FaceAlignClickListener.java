/*
 * Dismisses secondYzmDialog on RegisterXfzdzdActivity, then starts FacealignmentActivity for a
 * result under request code 777777.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    FaceAlignClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        activity.secondYzmDialog.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        // The outcome returns to this activity's onActivityResult, tagged with 777777.
        activity.startActivityForResult(intent, 777777);
    }
}
