/*
 * Asks the activity to show its delete dialog for the third entry of attachmentList. With two or
 * fewer entries, for example a length of 2, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class OptionPickListener implements View.OnClickListener {
  final RegisterguanzhidaojuActivity activity;
  OptionPickListener(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void onClick(View v) { if (activity.attachmentList.length>2) activity.showPicDeleteDialog(activity.attachmentList[2]); }
}
