/*
 * Watches a text field and shows or hides four layouts of the activity together: categoryLayout,
 * firefighterLayout, firefighterCardLayout and firefighterPhoneLayout. Only the final text
 * matters, so both earlier hooks are left empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class VisibilityToggleWatcher implements TextWatcher {
  final RegisterguanzhidaojuActivity activity;
  VisibilityToggleWatcher(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) { }
  @Override
  public void afterTextChanged(Editable s) {
    // s+"" turns the Editable into a String. The match must be exact, so any other text, including
    // empty text or text with spaces, hides all four layouts.
    if ("\u662f".equals(s+"")) {
      activity.categoryLayout.setVisibility(View.VISIBLE);
      activity.firefighterLayout.setVisibility(View.VISIBLE);
      activity.firefighterCardLayout.setVisibility(View.VISIBLE);
      activity.firefighterPhoneLayout.setVisibility(View.VISIBLE);
    } else  {
      // GONE rather than INVISIBLE, so the hidden rows take up no space in the layout.
      activity.categoryLayout.setVisibility(View.GONE);
      activity.firefighterLayout.setVisibility(View.GONE);
      activity.firefighterCardLayout.setVisibility(View.GONE);
      activity.firefighterPhoneLayout.setVisibility(View.GONE);
    }
  }
}
