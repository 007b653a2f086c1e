package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows or hides the classify, xfr, xfrCard and xfrPhone layouts together, based on the watched
 * field's whole text.
 */
class ToggleFieldsTextWatcher implements TextWatcher {
  final RegisterShipinActivity activity;

  ToggleFieldsTextWatcher(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Only an exact match with "是" shows all four layouts. Empty text or any other value,
    // including text that merely contains it, hides them.
    if ("是".equals("" + s)) {
      activity.classifyLayout.setVisibility(View.VISIBLE);
      activity.xfrLayout.setVisibility(View.VISIBLE);
      activity.xfrCardLayout.setVisibility(View.VISIBLE);
      activity.xfrPhoneLayout.setVisibility(View.VISIBLE);
    } else {
      activity.classifyLayout.setVisibility(View.GONE);
      activity.xfrLayout.setVisibility(View.GONE);
      activity.xfrCardLayout.setVisibility(View.GONE);
      activity.xfrPhoneLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Left empty because only the final text matters; the TextWatcher interface still requires this
   * method and onTextChanged.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
                                int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
