/*
 * Button in RegisterQitaActivity's verifyPopup that hands off to FacealignmentActivity. Closing
 * the popup before the launch keeps it from staying open behind the new screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class QitaFaceClickListener implements View.OnClickListener {

    final RegisterQitaActivity activity;

    QitaFaceClickListener(RegisterQitaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Dismisses verifyPopup first, then starts FacealignmentActivity. The result returns under
        // request code 666666.
        activity.verifyPopup.dismiss();

        // No extras are put on the intent; the new screen gets only the launching context.
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 666666);
    }
}
