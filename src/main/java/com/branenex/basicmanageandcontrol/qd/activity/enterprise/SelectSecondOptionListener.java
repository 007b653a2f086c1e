package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Opens the delete dialog for the second attachment name, fileNames[1]. The length check makes a
 * click do nothing when fewer than two names exist.
 */
class SelectSecondOptionListener implements View.OnClickListener {
  final RegisterShipinActivity activity;

  SelectSecondOptionListener(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.fileNames.length > 1) {
      activity.showDeleteDialog(activity.fileNames[1]);
    }
  }
}
