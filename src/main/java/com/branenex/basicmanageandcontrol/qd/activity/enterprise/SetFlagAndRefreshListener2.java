package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SetFlagAndRefreshListener2 implements View.OnClickListener {
  final RegisterShipinActivity activity;

  SetFlagAndRefreshListener2(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Set before submitForm; SubmitResponseHandler6 reads openEmployeeList on status 0 and then
    // opens the employee list.
    activity.openEmployeeList = true;
    activity.submitForm();
  }
}
