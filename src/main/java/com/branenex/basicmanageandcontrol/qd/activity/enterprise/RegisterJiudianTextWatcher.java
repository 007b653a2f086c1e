/*
 * Shows the category, xiaofangren, cardXiaofang and phoneXfr layouts while the watched text is
 * exactly "是" (yes), and hides them otherwise, after every edit. The other two callbacks do
 * nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterJiudianTextWatcher implements TextWatcher {
    final RegisterJiudianActivity activity;

    RegisterJiudianTextWatcher(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // "" + s turns the Editable into a String. The match is exact, so an empty field or "是"
        // with a trailing space hides all four layouts, and GONE also frees their space on screen.
        if ("是".equals("" + s)) {
            activity.categoryLayout.setVisibility(View.VISIBLE);
            activity.xiaofangrenLayout.setVisibility(View.VISIBLE);
            activity.cardXiaofangLayout.setVisibility(View.VISIBLE);
            activity.phoneXfrLayout.setVisibility(View.VISIBLE);
        } else {
            activity.categoryLayout.setVisibility(View.GONE);
            activity.xiaofangrenLayout.setVisibility(View.GONE);
            activity.cardXiaofangLayout.setVisibility(View.GONE);
            activity.phoneXfrLayout.setVisibility(View.GONE);
        }
    }
}
