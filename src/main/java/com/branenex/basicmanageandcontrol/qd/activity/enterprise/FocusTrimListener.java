/*
 * When firefighterCardText loses focus, passes its text to the activity's static
 * upgradeIdCard15To18 and puts the returned value back into the field. A null return leaves the
 * typed text as it is.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FocusTrimListener implements View.OnFocusChangeListener {
  final RegisterguanzhidaojuActivity activity;
  FocusTrimListener(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      String lx = activity.firefighterCardText.getText().toString();
      String new_id_card = RegisterguanzhidaojuActivity.upgradeIdCard15To18(lx);
      if (new_id_card != null) activity.firefighterCardText.setText(new_id_card);
    }
  }
}
