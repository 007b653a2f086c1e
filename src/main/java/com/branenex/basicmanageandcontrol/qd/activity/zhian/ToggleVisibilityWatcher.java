/*
 * Watches a text field on DetaileweixianActivity and, after every change, shows or hides
 * fenleiNineLayout, xiaofangrenLayout, cardXiaofangLayout and phoneXfrLayout together. Only the
 * exact text "是" makes them visible. Any other value, including empty text, sets them to GONE so
 * they take no space. The two earlier callbacks are left empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ToggleVisibilityWatcher implements TextWatcher {
    final DetaileweixianActivity activity;

    ToggleVisibilityWatcher(DetaileweixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {


        // s + "" turns the Editable into a String for an exact match, so surrounding spaces count
        // as a mismatch.
        if ("是".equals(s + "")) {
            activity.fenleiNineLayout.setVisibility(View.VISIBLE);
            activity.xiaofangrenLayout.setVisibility(View.VISIBLE);
            activity.cardXiaofangLayout.setVisibility(View.VISIBLE);
            activity.phoneXfrLayout.setVisibility(View.VISIBLE);

        } else {
            activity.fenleiNineLayout.setVisibility(View.GONE);
            activity.xiaofangrenLayout.setVisibility(View.GONE);
            activity.cardXiaofangLayout.setVisibility(View.GONE);
            activity.phoneXfrLayout.setVisibility(View.GONE);

        }
    }
}
