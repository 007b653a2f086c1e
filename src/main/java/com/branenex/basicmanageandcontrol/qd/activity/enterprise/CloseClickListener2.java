/*
 * Click handler that finishes RegisterHospitalActivity without calling setResult, so a caller
 * waiting for a result receives RESULT_CANCELED.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    CloseClickListener2(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
