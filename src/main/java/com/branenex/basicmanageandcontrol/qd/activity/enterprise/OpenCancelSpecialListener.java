package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

/**
 * Starts CancelTezhongActivity for the current record, passing activity.id as the "id" extra.
 * Request code 1000 lets onActivityResult recognise its result.
 */
class OpenCancelSpecialListener implements View.OnClickListener {
  final RegisterShipinActivity activity;

  OpenCancelSpecialListener(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.setClass(activity.context, CancelTezhongActivity.class);
    intent.putExtra("id", activity.id);
    activity.startActivityForResult(intent, 1000);
  }
}
