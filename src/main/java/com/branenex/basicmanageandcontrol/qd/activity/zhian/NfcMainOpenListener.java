/*
 * Dismisses DetailJdwlyActivity's captcha popup, then opens the nfc MainActivity and waits for its
 * result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcMainOpenListener implements View.OnClickListener {
  final DetailJdwlyActivity activity;
  NfcMainOpenListener(DetailJdwlyActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    activity.captchaPopup.dismiss();
    Intent intent = new Intent(activity.context, MainActivity.class);
    // Request code 190 identifies this result when it returns to the activity's onActivityResult.
    activity.startActivityForResult(intent, 190);
  }
}
