/*
 * Opens YuangongListActivity with activity.id as "dwbm". It uses plain startActivity, so no result
 * comes back, and the registration screen stays open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class OpenEmployeeListListener5 implements View.OnClickListener {
  final RegisterShipinActivity activity;

  OpenEmployeeListListener5(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.setClass(activity.context, YuangongListActivity.class);
    intent.putExtra("dwbm", activity.id);
    activity.startActivity(intent);
  }
}
