/*
 * Ends the registering activity by calling finish on it whenever the bound view is clicked;
 * nothing is saved first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class CloseActivityListener2 implements View.OnClickListener {
  final RegisterguanzhidaojuActivity activity;
  CloseActivityListener2(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void onClick(View v) { activity.finish(); }
}
