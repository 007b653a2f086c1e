package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows or hides the four fire-related layouts to match the watched field's text. Only
 * afterTextChanged does anything.
 */
class ToggleVisibilityWatcher implements TextWatcher {
    final RegisterDmxClubActivity activity;

    ToggleVisibilityWatcher(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // "" + s gives a String, so an Editable never compares as unequal by type. Only the
        // exact text "是" ("yes") shows the layouts.
        if ("是".equals("" + s)) {
            this.activity.classifyLayout.setVisibility(View.VISIBLE);
            this.activity.fireManLayout.setVisibility(View.VISIBLE);
            this.activity.fireCardLayout.setVisibility(View.VISIBLE);
            this.activity.firePhoneLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The hidden rows are GONE, so they take no space. Empty text also lands here.
        this.activity.classifyLayout.setVisibility(View.GONE);
        this.activity.fireManLayout.setVisibility(View.GONE);
        this.activity.fireCardLayout.setVisibility(View.GONE);
        this.activity.firePhoneLayout.setVisibility(View.GONE);
    }
}
