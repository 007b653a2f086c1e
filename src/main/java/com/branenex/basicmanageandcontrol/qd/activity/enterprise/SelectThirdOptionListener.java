package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Opens the delete dialog for the third attachment name, fileNames[2]. The length check makes a
 * click do nothing when fewer than three names exist.
 */
class SelectThirdOptionListener implements View.OnClickListener {
  final RegisterShipinActivity activity;

  SelectThirdOptionListener(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.fileNames.length > 2) {
      activity.showDeleteDialog(activity.fileNames[2]);
    }
  }
}
