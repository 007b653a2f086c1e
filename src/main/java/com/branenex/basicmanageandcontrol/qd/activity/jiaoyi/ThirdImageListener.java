/*
 * Click handler for the third attachment slot: when fileIdList has at least three entries it opens
 * the delete dialog for fileIdList[2], and otherwise it does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;

class ThirdImageListener implements OnClickListener {
  ThirdImageListener(RegisterBaofeijyActivity parameter) {
    this.activity = parameter;
  }
  
  public void onClick(View view)
  {
    if (this.activity.fileIdList.length > 2) {
      this.activity.showDeleteDialog(this.activity.fileIdList[2]);
    }
  }

private final RegisterBaofeijyActivity activity;
}
