/*
 * Click handler that only dismisses the activity's picDelPopup, the cancel path beside
 * ItemSelectListener, which dismisses it and then deletes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;

class CancelDialogListener implements OnClickListener {
  CancelDialogListener(RegisterBaofeijyActivity parameter) {
    this.activity = parameter;
  }
  
  public void onClick(View view)
  {
	  this.activity.picDelPopup.dismiss();
  }

private final RegisterBaofeijyActivity activity;
}
