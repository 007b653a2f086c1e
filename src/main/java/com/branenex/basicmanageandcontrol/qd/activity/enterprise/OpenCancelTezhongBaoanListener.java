/*
 * From RegisterBaoanActivity, opens CancelTezhongActivity for a result and passes that activity's
 * id under the "id" extra. The reply comes back under request code 1000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class OpenCancelTezhongBaoanListener implements View.OnClickListener {
    final RegisterBaoanActivity activity;

    OpenCancelTezhongBaoanListener(RegisterBaoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        intent.setClass(activity.context, CancelTezhongActivity.class);
        intent.putExtra("id",activity.id);
        activity.startActivityForResult(intent,1000);
    }
}
