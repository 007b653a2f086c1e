/*
 * Closes DetaileBafwActivity when the view it is attached to is clicked, returning to whatever
 * screen opened it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class FinishBafwListener implements View.OnClickListener {
  final DetaileBafwActivity activity;
  FinishBafwListener(DetaileBafwActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
