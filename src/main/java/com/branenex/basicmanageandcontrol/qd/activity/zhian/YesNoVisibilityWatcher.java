/*
 * Shows four rows of DetailJdwlyActivity (classification, fire rescuer, fire card and fire phone)
 * while the watched text is exactly 是, and hides all four otherwise. Only afterTextChanged does
 * any work.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YesNoVisibilityWatcher implements TextWatcher {
  final DetailJdwlyActivity activity;

  YesNoVisibilityWatcher(DetailJdwlyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // s + "" converts the Editable to a String. Any text other than exactly 是, including empty
    // text, takes the hiding branch.
    if ("是".equals(s + "")) {
      activity.classificationLayout.setVisibility(View.VISIBLE);
      activity.fireRescuerLayout.setVisibility(View.VISIBLE);
      activity.fireCardLayout.setVisibility(View.VISIBLE);
      activity.firePhoneLayout.setVisibility(View.VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so the hidden rows take up no space in the form.
      activity.classificationLayout.setVisibility(View.GONE);
      activity.fireRescuerLayout.setVisibility(View.GONE);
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
