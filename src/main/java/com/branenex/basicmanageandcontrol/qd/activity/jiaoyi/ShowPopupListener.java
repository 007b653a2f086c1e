/*
 * Click handler that shows the activity's yzmPopup, the popup that NfcScanListener and
 * VideoScanListener dismiss before starting their screens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class ShowPopupListener implements OnClickListener {
  ShowPopupListener(RegisterBaofeijyActivity parameter) {
    this.activity = parameter;
  }
  
  public void onClick(View view)
  {
	  // The popup is centered over contentScroll with no offset.
	  this.activity.yzmPopup.showAtLocation(this.activity.contentScroll, Gravity.CENTER, 0, 0);
  }

private final RegisterBaofeijyActivity activity;
}
