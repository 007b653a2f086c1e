/*
 * On click, starts CancelYuleActivity for a result and passes the registering activity's id as the
 * "id" extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class CancelYuleListener implements View.OnClickListener {
  final RegisterguanzhidaojuActivity activity;
  CancelYuleListener(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.setClass(activity.context, CancelYuleActivity.class).putExtra("id", activity.id);
    // The reply returns to the activity under request code 1000, even though activity.context was
    // used to build the intent.
    activity.startActivityForResult(intent, 1000);
  }
}
