/*
 * Shows or hides four layouts of RegisterNopersonClubActivity according to the text of the field
 * being watched.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ToggleVisibilityTextWatcher2 implements TextWatcher {

    final RegisterNopersonClubActivity nopersonActivity;

    ToggleVisibilityTextWatcher2(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    /**
     * TextWatcher requires this callback and onTextChanged, but both are unused; all the work
     * happens in afterTextChanged.
     */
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
        // Concatenating with "" converts the Editable to a String.
        String value = s + "";

        // Only the exact text "是" makes the four layouts visible. Anything else, including empty
        // text or added spaces, sets them to GONE, so they take no space.
        if ("是".equals(value)) {
            nopersonActivity.fenleiLayout.setVisibility(View.VISIBLE);
            nopersonActivity.xiaofangLayout.setVisibility(View.VISIBLE);
            nopersonActivity.cardXiaofangLayout.setVisibility(View.VISIBLE);
            nopersonActivity.phoneXfrLayout.setVisibility(View.VISIBLE);
        } else{
            nopersonActivity.fenleiLayout.setVisibility(View.GONE);
            nopersonActivity.xiaofangLayout.setVisibility(View.GONE);
            nopersonActivity.cardXiaofangLayout.setVisibility(View.GONE);
            nopersonActivity.phoneXfrLayout.setVisibility(View.GONE);
        }
    }
}
