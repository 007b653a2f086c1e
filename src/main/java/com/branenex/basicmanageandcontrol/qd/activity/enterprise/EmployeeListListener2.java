/*
 * Starts YuangongListActivity on click and passes the activity's id under the "dwbm" key; unlike
 * the result-based listeners, it waits for no reply.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class EmployeeListListener2 implements View.OnClickListener {
  final RegisterguanzhidaojuActivity activity;
  EmployeeListListener2(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    intent.setClass(activity.context, YuangongListActivity.class);
    intent.putExtra("dwbm",activity.id);
    activity.startActivity(intent);
  }
}
