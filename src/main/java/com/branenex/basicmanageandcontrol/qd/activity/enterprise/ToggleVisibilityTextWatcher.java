/*
 * Shows or hides four layouts of RegisterJdcxsActivity as one group, following the text of the
 * field it watches.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ToggleVisibilityTextWatcher implements TextWatcher {
    final RegisterJdcxsActivity activity;

    ToggleVisibilityTextWatcher(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Concatenating with "" turns the Editable into a String for the comparison.
        String answer = s + "";
        // Only the exact text 是 shows the group. Any other text, including an empty field or added
        // spaces, hides it with GONE, so the layouts take no room.
        if ("是".equals(answer)) {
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

    /**
     * Only afterTextChanged is used. This callback and onTextChanged are required by TextWatcher
     * and left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
