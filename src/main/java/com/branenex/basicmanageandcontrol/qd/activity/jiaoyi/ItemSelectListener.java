/*
 * Confirm handler for the delete popup. It holds the pkid given at construction, closes
 * picDelPopup, and then asks the activity to delete that attachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;

class ItemSelectListener implements OnClickListener {
  ItemSelectListener(RegisterBaofeijyActivity activity, String pkid) {
    this.activity = activity;
    this.pkid = pkid;
  }
  
  public void onClick(View view)
  {
    this.activity.picDelPopup.dismiss();
    this.activity.deleteAttachment(this.pkid);
  }

private final RegisterBaofeijyActivity activity;
private final String pkid;
}
