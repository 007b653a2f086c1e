/*
 * Closes the first captcha popup and starts FacealignmentActivity under request code 666666, the
 * first-popup counterpart of FaceAlignFromSecondPopupListener's 777777.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignStartClickListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    FaceAlignStartClickListener(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the launch keeps captchaPopup from still showing when the activity
        // resumes.
        activity.captchaPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 666666);
    }
}
