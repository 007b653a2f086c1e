/*
 * Shows liqsj2Layout and lssj2Layout in SfdxActivity only while a field reads exactly 离青. Any
 * other text, an empty one included, hides both.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LeaveVisibilityWatcher implements TextWatcher {
    final SfdxActivity activity;
    LeaveVisibilityWatcher(SfdxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Prefixing "" turns the Editable into its String, so the comparison is by content.
        if ("离青".equals("" + s)) {
            activity.liqsj2Layout.setVisibility(View.VISIBLE);
            activity.lssj2Layout.setVisibility(View.VISIBLE);
        } else {
            activity.liqsj2Layout.setVisibility(View.GONE);
            activity.lssj2Layout.setVisibility(View.GONE);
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
