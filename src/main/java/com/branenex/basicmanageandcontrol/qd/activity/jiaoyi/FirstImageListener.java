/*
 * Click handler for the first attachment slot: when fileIdList has at least one entry it opens the
 * delete dialog for fileIdList[0], and otherwise it does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;

class FirstImageListener implements OnClickListener {
  FirstImageListener(RegisterBaofeijyActivity parameter) {
    this.activity = parameter;
  }
  
  public void onClick(View view)
  {
    if (this.activity.fileIdList.length > 0) {
      this.activity.showDeleteDialog(this.activity.fileIdList[0]);
    }
  }

private final RegisterBaofeijyActivity activity;
}
