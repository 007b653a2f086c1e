/*
 * Closes the second captcha popup and starts FacealignmentActivity for a result under request code
 * 777777.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignFromSecondPopupListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    FaceAlignFromSecondPopupListener(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed first. The code 777777 lets onActivityResult tell this launch
        // apart from FaceAlignStartClickListener's 666666.
        activity.captchaPopup2.dismiss();

        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 777777);
    }
}
