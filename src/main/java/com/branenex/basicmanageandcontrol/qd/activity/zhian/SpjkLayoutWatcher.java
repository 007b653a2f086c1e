/*
 * Shows the spjksxtsl_layout section of DetailJdwlyActivity only while the watched text is exactly
 * 是, and hides it otherwise. The section is looked up by id on each change, and the other two
 * TextWatcher hooks do nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.branenex.basicmanageandcontrol.qd.R;

class SpjkLayoutWatcher implements TextWatcher {

  final DetailJdwlyActivity activity;

  SpjkLayoutWatcher(DetailJdwlyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // s + "" turns the Editable into a String. Any other text, including empty text or 是 with
    // spaces around it, hides the section with GONE, which also frees its space.
    if ("是".equals(s + "")) {
      ((LinearLayout) activity.findViewById(R.id.spjksxtsl_layout)).setVisibility(View.VISIBLE);
    } else {
      ((LinearLayout) activity.findViewById(R.id.spjksxtsl_layout)).setVisibility(View.GONE);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

}
