/*
 * Opens the AddressFinderbz screen for a result when the bound view is clicked, and passes a
 * "result" extra with the value "66".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressPickerListener implements View.OnClickListener {
  final RegisterguanzhidaojuActivity activity;
  AddressPickerListener(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.setClass(activity, AddressFinderbz.class);
    Bundle extras = new Bundle();
    extras.putString("result", "66");
    intent.putExtras(extras);
    // Request code 0 is how the activity's onActivityResult tells this reply apart from its other
    // launches.
    activity.startActivityForResult(intent, 0);
  }
}
