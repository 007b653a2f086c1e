/*
 * Dismisses verifyPopup1 and starts FacealignmentActivity for a result with request code 666666,
 * distinct from the 777777 used by the Jiudian face listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class KpwFaceClickListener implements android.view.View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwFaceClickListener(RegisterKpwActivity activity)
    {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The popup is closed before launching so it is not still showing when the face screen
        // returns.
        kpwActivity.verifyPopup1.dismiss();
        Intent intent = new Intent(kpwActivity.context, FacealignmentActivity.class);
        kpwActivity.startActivityForResult(intent, 666666);
    }
}
