/*
 * Shows or hides four rows of the detail form after each change to a watched text field. If the
 * text is exactly "是", fenleiNineLayout, xiaofangrenLayout, cardXiaofangLayout and phoneXfrLayout
 * become visible, and any other text hides them. Only afterTextChanged does anything; the other
 * two callbacks are empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class VisibilityTextWatcher implements TextWatcher {
    final DetaileYulecsActivity activity;

    VisibilityTextWatcher(DetaileYulecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // "" + s turns the Editable into a String, and a null s would become "null". The match is
        // exact, so "是" with a trailing space still hides the rows.
        if ("是".equals("" + s)) {
            // Hidden rows are GONE, so they take no layout space.
            VisibilityTextWatcher.this.activity.fenleiNineLayout.setVisibility(View.VISIBLE);
            VisibilityTextWatcher.this.activity.xiaofangrenLayout.setVisibility(View.VISIBLE);
            VisibilityTextWatcher.this.activity.cardXiaofangLayout.setVisibility(View.VISIBLE);
            VisibilityTextWatcher.this.activity.phoneXfrLayout.setVisibility(View.VISIBLE);
            return;
        }
        VisibilityTextWatcher.this.activity.fenleiNineLayout.setVisibility(View.GONE);
        VisibilityTextWatcher.this.activity.xiaofangrenLayout.setVisibility(View.GONE);
        VisibilityTextWatcher.this.activity.cardXiaofangLayout.setVisibility(View.GONE);
        VisibilityTextWatcher.this.activity.phoneXfrLayout.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
