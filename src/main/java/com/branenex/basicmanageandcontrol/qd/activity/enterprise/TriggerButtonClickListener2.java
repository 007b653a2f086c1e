/*
 * Forwards a click to activity.image1 via performClick, so this view runs whatever click listener
 * image1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TriggerButtonClickListener2 implements View.OnClickListener {
  final RegisterShipinActivity activity;

  TriggerButtonClickListener2(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.image1.performClick();
  }
}
