/*
 * Watches a text field of a RegisterYuleActivity and toggles four layouts: fenleiNine,
 * xiaofangren, cardXiaofang and phoneXfr. They become visible only when the whole text is exactly
 * "是" (yes). Any other value, empty text included, sets them to GONE.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YesNoVisibilityTextWatcher implements TextWatcher {
    final RegisterYuleActivity activity;
    YesNoVisibilityTextWatcher(RegisterYuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Concatenating with "" turns the Editable into a String for an exact comparison. For
        // example, "是 " with a trailing space hides the layouts.
        if ("是".equals(""+s)) {
            activity.fenleiNineLayout.setVisibility(View.VISIBLE);
            activity.xiaofangrenLayout.setVisibility(View.VISIBLE);
            activity.cardXiaofangLayout.setVisibility(View.VISIBLE);
            activity.phoneXfrLayout.setVisibility(View.VISIBLE);
        }else {
            activity.fenleiNineLayout.setVisibility(View.GONE);
            activity.xiaofangrenLayout.setVisibility(View.GONE);
            activity.cardXiaofangLayout.setVisibility(View.GONE);
            activity.phoneXfrLayout.setVisibility(View.GONE);
        }
    }
}
