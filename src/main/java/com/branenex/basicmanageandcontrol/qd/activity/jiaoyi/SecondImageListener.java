/*
 * Click handler for the second attachment slot: when fileIdList has at least two entries it opens
 * the delete dialog for fileIdList[1], and otherwise it does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;

class SecondImageListener implements OnClickListener {
  SecondImageListener(RegisterBaofeijyActivity parameter) {
    this.activity = parameter;
  }
  
  public void onClick(View view)
  {
    if (this.activity.fileIdList.length > 1) {
      this.activity.showDeleteDialog(this.activity.fileIdList[1]);
    }
  }

private final RegisterBaofeijyActivity activity;
}
