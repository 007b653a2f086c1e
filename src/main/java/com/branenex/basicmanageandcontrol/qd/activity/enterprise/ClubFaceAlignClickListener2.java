/*
 * Click handler for RegisterDmxClubActivity that first hides the verifyDialog2 popup and then
 * opens FacealignmentActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class ClubFaceAlignClickListener2 implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    ClubFaceAlignClickListener2(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyDialog2.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        // The outcome returns to the club activity under request code 777777, which differs from
        // the 666666 used by the unit screen's face listener.
        activity.startActivityForResult(intent, 777777);
    }

}
