/*
 * Shows DetailJdwlyActivity's captcha popup centred over its contentScroll view. The 0, 0 offsets
 * keep it exactly centred.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.Gravity;
import android.view.View;

class ShowPopupListener implements View.OnClickListener {
  final DetailJdwlyActivity activity;
  ShowPopupListener(DetailJdwlyActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    activity.captchaPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
  }
}
