/*
 * Opens the AddressFinderWsxx screen when a view in BranchListActivity is clicked, sending it
 * three fixed extras and waiting for the picked result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderWsxx;

class BranchListOpenListener implements View.OnClickListener {

  final BranchListActivity activity;

  BranchListOpenListener(BranchListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.setClass(activity, AddressFinderWsxx.class);
    Bundle bundle = new Bundle();
    bundle.putString("wsxx", "1");
    bundle.putString("result", "03");
    bundle.putInt("category", 1);
    intent.putExtras(bundle);
    // Every click sends the same extras: wsxx "1", result "03" and category 1. The answer comes
    // back to the activity's onActivityResult under request code 0.
    activity.startActivityForResult(intent, 0);
  }
}
