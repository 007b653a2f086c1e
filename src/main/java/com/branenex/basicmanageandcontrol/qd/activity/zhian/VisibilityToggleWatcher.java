/*
 * Keeps four layouts of DetaileShipinActivity in step with a text field. Each edit re-evaluates
 * the whole text and shows or hides all four layouts together.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class VisibilityToggleWatcher implements TextWatcher {
    final DetaileShipinActivity shipinActivity;
    VisibilityToggleWatcher(DetaileShipinActivity activity) {
        shipinActivity = activity;
    }

    /**
     * Only afterTextChanged acts. The two earlier callbacks stay empty because the final text is
     * all that decides visibility.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // shows the extra fields only while the text reads "是"
    @Override
    public void afterTextChanged(Editable s) {
        // The match is exact, so text such as 是 with a trailing space, or any other value, hides
        // the layouts with GONE, which also releases the space they take in the layout.
        boolean yes = "是".equals(new StringBuilder().append(s).toString());
        if (yes) {
            shipinActivity.fenleiNineLayout.setVisibility(View.VISIBLE);
            shipinActivity.xiaofangrenLayout.setVisibility(View.VISIBLE);
            shipinActivity.cardXiaofangLayout.setVisibility(View.VISIBLE);
            shipinActivity.phoneXfrLayout.setVisibility(View.VISIBLE);
        } else {
            shipinActivity.fenleiNineLayout.setVisibility(View.GONE);
            shipinActivity.xiaofangrenLayout.setVisibility(View.GONE);
            shipinActivity.cardXiaofangLayout.setVisibility(View.GONE);
            shipinActivity.phoneXfrLayout.setVisibility(View.GONE);
        }
    }
}
