/*
 * Opens BranchListActivity from DetaileBafwActivity, passing the stored "ssdw" value under the
 * extra key "dwbm".
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class OpenBranchListListener implements View.OnClickListener {

  final DetaileBafwActivity activity;

  OpenBranchListListener(DetaileBafwActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.setClass(activity.context, BranchListActivity.class);
    intent.putExtra("dwbm", MyApp.getValue("ssdw"));
    // It uses startActivity rather than startActivityForResult, so nothing comes back to
    // DetaileBafwActivity when the list closes.
    activity.startActivity(intent);
  }
}
