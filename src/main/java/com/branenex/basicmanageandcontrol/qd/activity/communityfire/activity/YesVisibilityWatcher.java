/*
 * Toggles between sfqzTrueLayout and sfysLayout of SfdxActivity. Exactly 是 shows the first and
 * hides the second, and any other text does the reverse, so one of the pair is visible after each
 * change.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YesVisibilityWatcher implements TextWatcher {
    final SfdxActivity activity;
    YesVisibilityWatcher(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The comparison uses the whole text, so 是 with surrounding spaces takes the else branch.
        if ("是".equals("" + s)) {
            activity.sfqzTrueLayout.setVisibility(View.VISIBLE);
            activity.sfysLayout.setVisibility(View.GONE);
            // Yes also hides jcrqMqjczLayout. The no branch leaves it unchanged, so
            // ConfirmVisibilityWatcher may show it again.
            activity.jcrqMqjczLayout.setVisibility(View.GONE);
        } else {
            activity.sfqzTrueLayout.setVisibility(View.GONE);
            activity.sfysLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

}
