/*
 * Links the visibility of four rows of DetaileTezhongActivity, the nine-category row and three
 * firefighter rows, to the watched text. All four show together when the text is exactly "是" and
 * hide together otherwise.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ToggleViewsTextWatcher implements TextWatcher {
    final DetaileTezhongActivity activity;

    ToggleViewsTextWatcher(DetaileTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The match is exact on the whole text, so any other value, an empty field included, hides
        // all four rows.
        if ("是".equals("" + s)) {
            activity.nineCategoryLayout.setVisibility(View.VISIBLE);
            activity.firefighterLayout.setVisibility(View.VISIBLE);
            activity.firefighterCardLayout.setVisibility(View.VISIBLE);
            activity.firefighterPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE takes the rows out of the layout, so the form closes up
            // around them.
            activity.nineCategoryLayout.setVisibility(View.GONE);
            activity.firefighterLayout.setVisibility(View.GONE);
            activity.firefighterCardLayout.setVisibility(View.GONE);
            activity.firefighterPhoneLayout.setVisibility(View.GONE);
        }
    }
}
