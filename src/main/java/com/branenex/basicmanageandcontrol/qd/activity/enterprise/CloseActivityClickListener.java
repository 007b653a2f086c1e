/*
 * Closes the registration screen on click by calling finish on the RegisterShipinActivity it was
 * built with.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
  final RegisterShipinActivity activity;

  CloseActivityClickListener(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
