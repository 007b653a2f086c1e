/*
 * Shows four rows of DetaileBafwActivity (category, fire fighter, fire card and fire phone) while
 * the watched text is exactly 是, and hides all four otherwise. Only afterTextChanged does any
 * work.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YesNoBafwWatcher implements TextWatcher {
  final DetaileBafwActivity activity;
  YesNoBafwWatcher(DetaileBafwActivity activity) {
    this.activity = activity;
  }
  @Override
  public void afterTextChanged(Editable s) {
    // The match is exact. Empty text, other words or 是 with surrounding spaces all take the hiding
    // branch.
    if ("是".equals(s + "")) {
      activity.categoryLayout.setVisibility(View.VISIBLE);
      activity.fireFighterLayout.setVisibility(View.VISIBLE);
      activity.fireCardLayout.setVisibility(View.VISIBLE);
      activity.firePhoneLayout.setVisibility(View.VISIBLE);
    } else {
      // GONE removes the rows from the layout entirely, so the form closes up instead of leaving
      // blank space.
      activity.categoryLayout.setVisibility(View.GONE);
      activity.fireFighterLayout.setVisibility(View.GONE);
      activity.fireCardLayout.setVisibility(View.GONE);
      activity.firePhoneLayout.setVisibility(View.GONE);
    }
  }
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
