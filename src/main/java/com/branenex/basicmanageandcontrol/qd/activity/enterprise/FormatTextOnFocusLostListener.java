/*
 * When the xfrCard field loses focus, its text is passed through
 * RegisterShipinActivity.upgradeIdCard15To18.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FormatTextOnFocusLostListener implements View.OnFocusChangeListener {
  final RegisterShipinActivity activity;

  FormatTextOnFocusLostListener(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      String upper = RegisterShipinActivity.upgradeIdCard15To18(activity.xfrCard.getText().toString());
      // A null result leaves the typed text unchanged; otherwise the field is overwritten.
      if (upper != null) {
        activity.xfrCard.setText(upper);
      }
    }
  }
}
