/*
 * Opens CancelTezhongActivity for a result under request code 1000, passing the current record's
 * id from RegisterHlwyycsActivity as the "id" extra; SubmitCancelReasonListener handles clicks
 * inside CancelTezhongActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class OpenCancelActivityListener implements View.OnClickListener {

    final RegisterHlwyycsActivity hlwyycsActivity;

    OpenCancelActivityListener(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(hlwyycsActivity.context, CancelTezhongActivity.class);
        intent.putExtra("id", hlwyycsActivity.id);
        hlwyycsActivity.startActivityForResult(intent, 1000);
    }
}
