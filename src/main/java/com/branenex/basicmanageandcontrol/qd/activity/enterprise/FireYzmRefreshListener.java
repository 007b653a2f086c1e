/*
 * Closes yzmPopup2 and starts FacealignmentActivity for a result under request code 777777. That
 * code differs from the 20000 used by the other yzmPopup2 buttons, so the result can be told apart
 * from theirs.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FireYzmRefreshListener implements View.OnClickListener {

    final RegisterNopersonDanweiActivity activity;

    FireYzmRefreshListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup2.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 777777);
    }
}
