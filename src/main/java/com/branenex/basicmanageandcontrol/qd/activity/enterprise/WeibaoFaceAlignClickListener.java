/*
 * Closes the second verification popup and starts FacealignmentActivity for a result. The
 * activity's result handling receives it under request code 777777.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class WeibaoFaceAlignClickListener implements View.OnClickListener {
    final RegisterWeibaoActivity activity;

    WeibaoFaceAlignClickListener(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondYzmPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 777777);
    }
}
