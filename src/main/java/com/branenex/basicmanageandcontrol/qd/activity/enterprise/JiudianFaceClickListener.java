/*
 * Dismisses verifyPopup2 and starts FacealignmentActivity for a result under request code 777777,
 * which comes back to the registering activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class JiudianFaceClickListener implements android.view.View.OnClickListener {
    final RegisterJiudianActivity jiudianActivity;

    JiudianFaceClickListener(RegisterJiudianActivity activity)
    {
        jiudianActivity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The popup is closed first so it is no longer showing when the face screen opens.
        jiudianActivity.verifyPopup2.dismiss();
        Intent intent = new Intent(jiudianActivity.context, FacealignmentActivity.class);
        jiudianActivity.startActivityForResult(intent, 777777);
    }
}
