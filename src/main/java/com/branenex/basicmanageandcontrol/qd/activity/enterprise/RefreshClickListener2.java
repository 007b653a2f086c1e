/*
 * Passes each click on the bound view to the activity's showTaskPopup and does nothing else
 * itself.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {
  final RegisterguanzhidaojuActivity activity;
  RefreshClickListener2(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void onClick(View v) { activity.showTaskPopup(); }
}
