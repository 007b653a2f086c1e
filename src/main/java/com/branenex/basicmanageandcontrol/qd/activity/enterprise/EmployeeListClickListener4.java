/*
 * Click handler that opens YuangongListActivity and passes the activity's id under the "dwbm" key.
 * It uses plain startActivity, so nothing is returned to RegisterHospitalActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class EmployeeListClickListener4 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    EmployeeListClickListener4(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, YuangongListActivity.class);
        intent.putExtra("dwbm", this.activity.id);
        this.activity.startActivity(intent);
    }
}
