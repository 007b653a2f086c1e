/*
 * Starts face alignment from the second verification popup of RegisterKpwActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

// 选择人脸
class KpwFaceAlignClickListener implements View.OnClickListener {
    final RegisterKpwActivity kpwActivity;

    KpwFaceAlignClickListener(RegisterKpwActivity activity) {
        kpwActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before launching, so the popup is already closed when the user comes back.
        kpwActivity.verifyPopup2.dismiss();
        Intent Edit = new Intent(kpwActivity.context, FacealignmentActivity.class);
        // The result returns to onActivityResult with request code 777777.
        kpwActivity.startActivityForResult(Edit, 777777);
    }
}
