/*
 * Closes the club activity's second verification popup and starts FacealignmentActivity; its
 * result comes back under request code 777777, which differs from the code
 * DanweiFaceAlignClickListener2 uses.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignClickListener5 implements View.OnClickListener {
    final RegisterNopersonClubActivity activity;

    FaceAlignClickListener5(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // yzmPopup2, not yzmPopup, is the popup closed here.
        activity.yzmPopup2.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 777777);
    }
}
