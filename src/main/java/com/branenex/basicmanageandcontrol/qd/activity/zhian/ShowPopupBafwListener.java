/*
 * Shows DetaileBafwActivity's captcha popup centred over its contentScroll view. The 0, 0 offsets
 * keep it exactly centred.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.Gravity;
import android.view.View;

class ShowPopupBafwListener implements View.OnClickListener {
  final DetaileBafwActivity activity;
  ShowPopupBafwListener(DetaileBafwActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    activity.captchaPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
  }
}
