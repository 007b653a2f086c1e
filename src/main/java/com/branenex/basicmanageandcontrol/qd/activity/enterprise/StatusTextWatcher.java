/*
 * Shows or hides four related layouts of RegisterZhongdianActivity from a status field: the exact
 * text "是" shows all four, and any other text, including empty text, hides them.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class StatusTextWatcher implements TextWatcher {
    final RegisterZhongdianActivity activity;

    StatusTextWatcher(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s + "" turns the Editable into a String. The match is exact, so added spaces count as a
        // mismatch.
        if ("是".equals(s + "")) {
            activity.fenleiNineLayout.setVisibility(View.VISIBLE);
            activity.xiaofangrenLayout.setVisibility(View.VISIBLE);
            activity.cardXiaofangLayout.setVisibility(View.VISIBLE);
            activity.phoneXfrLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE takes the layouts out of layout, so they leave no blank
            // space.
            activity.fenleiNineLayout.setVisibility(View.GONE);
            activity.xiaofangrenLayout.setVisibility(View.GONE);
            activity.cardXiaofangLayout.setVisibility(View.GONE);
            activity.phoneXfrLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only afterTextChanged acts; this callback and onTextChanged are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
