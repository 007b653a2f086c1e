package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ClearFlagAndRefreshListener2 implements View.OnClickListener {
  final RegisterShipinActivity activity;

  ClearFlagAndRefreshListener2(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Cleared before submitForm; SubmitResponseHandler6 reads openEmployeeList on status 0 to
    // decide whether to open the employee list.
    activity.openEmployeeList = false;
    activity.submitForm();
  }
}
