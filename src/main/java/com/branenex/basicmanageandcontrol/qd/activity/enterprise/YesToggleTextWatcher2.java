/*
 * Shows or hides four field groups on RegisterHlwyycsActivity based on the watched text: exactly
 * "是" (yes) makes categoryLayout and the three xiaofang layouts VISIBLE, and any other text makes
 * them GONE. Only afterTextChanged acts; the other two callbacks are empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YesToggleTextWatcher2 implements TextWatcher {

    final RegisterHlwyycsActivity hlwyycsActivity;

    YesToggleTextWatcher2(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Concatenating with "" turns a null Editable into "null", so the comparison never throws;
        // any other text, including "是" with extra spaces, hides the fields.
        if ("是".equals("" + s)) {
            hlwyycsActivity.categoryLayout.setVisibility(View.VISIBLE);
            hlwyycsActivity.xiaofangrenLayout.setVisibility(View.VISIBLE);
            hlwyycsActivity.xiaofangCardLayout.setVisibility(View.VISIBLE);
            hlwyycsActivity.xiaofangPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            hlwyycsActivity.categoryLayout.setVisibility(View.GONE);
            hlwyycsActivity.xiaofangrenLayout.setVisibility(View.GONE);
            hlwyycsActivity.xiaofangCardLayout.setVisibility(View.GONE);
            hlwyycsActivity.xiaofangPhoneLayout.setVisibility(View.GONE);
        }
    }
}
