/*
 * Click handler that closes RegisterBaofeijyActivity via finish, with no check, confirmation or
 * request first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;

class FinishActivityListener implements OnClickListener {
  FinishActivityListener(RegisterBaofeijyActivity parameter) {
    this.activity = parameter;
  }
  
  public void onClick(View view)
  {
    this.activity.finish();
  }

private final RegisterBaofeijyActivity activity;
}
