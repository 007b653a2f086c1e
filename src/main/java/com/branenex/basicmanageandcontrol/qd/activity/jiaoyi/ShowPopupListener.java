package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the yzm popup.
 */
class ShowPopupListener implements OnClickListener {
  ShowPopupListener(RegisterBaofeijyActivity parameter) {
    this.activity = parameter;
  }
  
  public void onClick(View view)
  {
	  // Gravity 17 is CENTER, so the popup is centered over contentScroll with no offset.
	  this.activity.yzmPopup.showAtLocation(this.activity.contentScroll, 17, 0, 0);
  }

private final RegisterBaofeijyActivity activity;
}
