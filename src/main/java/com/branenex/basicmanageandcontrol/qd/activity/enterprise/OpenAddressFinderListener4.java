/*
 * Opens AddressFinderbz with the "result" extra set to "66" and request code 0. The chosen address
 * therefore comes back to the activity's onActivityResult under code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class OpenAddressFinderListener4 implements View.OnClickListener {
  final RegisterShipinActivity activity;

  OpenAddressFinderListener4(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.setClass(activity, AddressFinderbz.class);
    Bundle bundle = new Bundle();
    bundle.putString("result", "66");
    intent.putExtras(bundle);
    activity.startActivityForResult(intent, 0);
  }
}
