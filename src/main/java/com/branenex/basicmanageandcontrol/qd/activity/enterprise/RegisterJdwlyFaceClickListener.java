/*
 * Starts face alignment from RegisterJdwlyActivity. FaceAlignPopupClickListener does the same from
 * RegisterJdcxsActivity with captchaPopup2 and request code 777777, so the two screens use
 * different codes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class RegisterJdwlyFaceClickListener implements View.OnClickListener {
    final RegisterJdwlyActivity activity;

    RegisterJdwlyFaceClickListener(RegisterJdwlyActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses yzmPopupOne and opens face alignment. The reply must be matched on request code
     * 666666.
     */
    @Override
    public void onClick(View v) {
        // The popup is closed before the new activity starts, so it is not still showing when the
        // user comes back.
        activity.yzmPopupOne.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 666666);
    }
}
