/*
 * Click handler that starts CancelTezhongActivity for a result and passes the activity's id under
 * the "id" key.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class CancelTezhongClickListener2 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    CancelTezhongClickListener2(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, CancelTezhongActivity.class);
        intent.putExtra("id", this.activity.id);
        // CancelTezhongResponseHandler sets RESULT_OK and finishes on success, and that result
        // comes back to RegisterHospitalActivity under this code.
        this.activity.startActivityForResult(intent, 1000);
    }
}
