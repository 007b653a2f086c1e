package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ConfirmOptionListener implements View.OnClickListener {
  final RegisterShipinActivity activity;
  private final String targetName;

  /**
   * Holds the file name chosen when the dialog was built, so confirming deletes that exact file.
   */
  ConfirmOptionListener(RegisterShipinActivity activity, String name) {
    this.activity = activity;
    this.targetName = name;
  }

  @Override
  public void onClick(View v) {
    activity.picDelDialog.dismiss();
    activity.deleteAttachment(this.targetName);
  }
}
