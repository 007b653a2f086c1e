/*
 * Starts face alignment from the yzmPopup of RegisterNopersonClubActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

// 选择人脸
class NopersonFaceAlignClickListener implements View.OnClickListener {
    final RegisterNopersonClubActivity nopersonActivity;

    NopersonFaceAlignClickListener(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before the face screen opens.
        nopersonActivity.yzmPopup.dismiss();
        Intent Edit = new Intent(nopersonActivity.context, FacealignmentActivity.class);
        // The result returns to onActivityResult with request code 666666, and the activity's
        // handler must match that exact value.
        nopersonActivity.startActivityForResult(Edit, 666666);
    }
}
