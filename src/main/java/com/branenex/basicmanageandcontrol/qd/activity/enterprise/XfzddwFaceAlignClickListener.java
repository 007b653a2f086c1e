/*
 * Closes the first verification popup and starts FacealignmentActivity for a result under request
 * code 666666.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class XfzddwFaceAlignClickListener implements View.OnClickListener {
    final RegisterXfzddwActivity activity;

    XfzddwFaceAlignClickListener(RegisterXfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.yzmPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        // The Weibao screen uses 777777 for the same activity, so each screen tells its own result
        // apart.
        activity.startActivityForResult(intent, 666666);
    }
}
