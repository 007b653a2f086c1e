/*
 * Calls finish on its DetailJdwlyActivity when clicked, which closes that screen and returns to
 * whatever screen opened it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final DetailJdwlyActivity activity;

  FinishClickListener(DetailJdwlyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
