package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ConfirmOptionListener implements View.OnClickListener {
  final RegisterShipinActivity activity;
  private final String pkid;

  /**
   * Holds the attachment pkid given when the dialog was built, so confirming deletes that exact file.
   */
  ConfirmOptionListener(RegisterShipinActivity activity, String pkid) {
    this.activity = activity;
    this.pkid = pkid;
  }

  @Override
  public void onClick(View v) {
    activity.picDelDialog.dismiss();
    activity.deleteAttachment(this.pkid);
  }
}
