/*
 * Closes captchaPopup2 and opens FacealignmentActivity from RegisterJdcxsActivity, with its reply
 * matched on request code 777777. NfcPopupClickListener and VideoPopupClickListener close the same
 * popup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignPopupClickListener implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    FaceAlignPopupClickListener(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup2.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 777777);
    }
}
