package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Confirms deletion of the attachment whose id was captured at construction.
 */
class ItemSelectListener implements OnClickListener {
  ItemSelectListener(RegisterBaofeijyActivity parameter, String text) {
    this.activity = parameter;
    this.itemText = text;
  }
  
  public void onClick(View view)
  {
    // The popup is dismissed before the delete starts.
    this.activity.picDelPopup.dismiss();
    this.activity.deleteAttachment(this.itemText);
  }

private final RegisterBaofeijyActivity activity;
private final String itemText;
}
