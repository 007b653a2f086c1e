/*
 * Dismisses DetaileBafwActivity's captcha popup, then opens the nfc MainActivity and waits for its
 * result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcMainOpenListenerBafw implements View.OnClickListener {
  final DetaileBafwActivity activity;
  NfcMainOpenListenerBafw(DetaileBafwActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    activity.captchaPopup.dismiss();
    Intent intent = new Intent(activity.context, MainActivity.class);
    // Request code 190 identifies this result when it returns to DetaileBafwActivity's
    // onActivityResult.
    activity.startActivityForResult(intent, 190);
  }
}
