/*
 * Click handler that closes yzmPopup and starts the NFC MainActivity under request code 190, so
 * the returned result arrives in the activity's onActivityResult tagged 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcScanListener implements OnClickListener {
  NfcScanListener(RegisterBaofeijyActivity parameter) {
    this.activity = parameter;
  }
  
  public void onClick(View view)
  {
	  this.activity.yzmPopup.dismiss();
    Intent intent = new Intent(this.activity.context, MainActivity.class);
    this.activity.startActivityForResult(intent, 190);
  }

private final RegisterBaofeijyActivity activity;
}
