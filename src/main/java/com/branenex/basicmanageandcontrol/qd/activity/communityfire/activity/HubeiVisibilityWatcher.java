/*
 * Shows or hides fhbsLayout in SfdxActivity as a field changes: exactly 湖北 shows it, and any other
 * text hides it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class HubeiVisibilityWatcher implements TextWatcher {
    final SfdxActivity activity;
    HubeiVisibilityWatcher(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if ("湖北".equals("" + s)) {
            activity.hbsLayout.setVisibility(View.VISIBLE);
            activity.fhbsLayout.setVisibility(View.VISIBLE);
        } else {
            // hbsLayout is made visible in both branches, so any text change, an empty one
            // included, shows it.
            activity.hbsLayout.setVisibility(View.VISIBLE);
            activity.fhbsLayout.setVisibility(View.GONE);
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
