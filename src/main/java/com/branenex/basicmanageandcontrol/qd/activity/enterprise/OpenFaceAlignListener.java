/*
 * Dismisses verifyPopup2 on RegisterDmxDanweiActivity and starts FacealignmentActivity for a
 * result under request code 777777, distinct from the 666666 that the matching listener on
 * RegisterHlwyycsActivity uses.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class OpenFaceAlignListener implements View.OnClickListener {

    final RegisterDmxDanweiActivity danweiActivity;

    OpenFaceAlignListener(RegisterDmxDanweiActivity registerDmxDanweiActivity) {
        danweiActivity = registerDmxDanweiActivity;
    }

    @Override
    public void onClick(View v) {
        danweiActivity.verifyPopup2.dismiss();
        Intent intent = new Intent(danweiActivity.context, FacealignmentActivity.class);
        danweiActivity.startActivityForResult(intent, 777777);
    }
}
