/*
 * Forwards each click to newImage1 through performClick, so a tap here runs whatever click
 * listener newImage1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ForwardClickListener5 implements View.OnClickListener {
  final RegisterguanzhidaojuActivity activity;
  ForwardClickListener5(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void onClick(View view) { activity.newImage1.performClick(); }
}
