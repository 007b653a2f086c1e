/*
 * When the legal person ID field loses focus, passes its text to upgradeIdCard15To18 and writes
 * any non-null result back into the field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class SecondFieldFocusListener implements View.OnFocusChangeListener {
  final DetailJdwlyActivity activity;

  SecondFieldFocusListener(DetailJdwlyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Only focus loss acts here. A null result leaves the field exactly as the user typed it.
    if (hasFocus == false) {
      String upgraded = DetailJdwlyActivity.upgradeIdCard15To18(activity.legalPersonIdView.getText()
          .toString());
      if (upgraded != null) {
        activity.legalPersonIdView.setText(upgraded);
      }
    }
  }
}
