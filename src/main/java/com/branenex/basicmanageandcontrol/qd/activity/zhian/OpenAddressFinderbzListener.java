/*
 * Opens AddressFinderbz from DetailJdwlyActivity with one extra, result "66", and waits for the
 * chosen address.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class OpenAddressFinderbzListener implements View.OnClickListener {

  final DetailJdwlyActivity activity;

  OpenAddressFinderbzListener(DetailJdwlyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.setClass(activity, AddressFinderbz.class);
    Bundle bundle = new Bundle();
    bundle.putString("result", "66");
    intent.putExtras(bundle);
    // Only the "result" key goes into the bundle. The answer returns through onActivityResult with
    // request code 0.
    activity.startActivityForResult(intent, 0);
  }
}
