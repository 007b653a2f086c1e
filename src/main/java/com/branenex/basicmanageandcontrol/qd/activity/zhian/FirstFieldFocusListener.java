/*
 * When the fire rescuer card field loses focus, passes its text to upgradeIdCard15To18 and writes
 * any non-null result back into the field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class FirstFieldFocusListener implements View.OnFocusChangeListener {
  final DetailJdwlyActivity activity;

  FirstFieldFocusListener(DetailJdwlyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Only focus loss acts here. A null result leaves the typed text as it is, and gaining focus
    // never rewrites the field.
    if (hasFocus == false) {
      String upgraded = DetailJdwlyActivity.upgradeIdCard15To18(activity.fireRescuerCardView.getText()
          .toString());
      if (upgraded != null) {
        activity.fireRescuerCardView.setText(upgraded);
      }
    }
  }
}
