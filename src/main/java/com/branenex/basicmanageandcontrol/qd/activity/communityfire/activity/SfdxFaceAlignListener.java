/*
 * On click, closes the activity's yzmPopup and then starts FacealignmentActivity for a result. The
 * popup is dismissed first so it is no longer shown during the launch.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

// 关闭弹窗后进入人脸比对页。
class SfdxFaceAlignListener implements View.OnClickListener {
    final SfdxActivity activity;

    SfdxFaceAlignListener(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        // Request code 300000 keeps this reply separate from the activity's other launches, such
        // as 100000 and 0.
        activity.startActivityForResult(intent, 300000);
    }
}
