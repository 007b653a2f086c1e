/*
 * Keeps RegisterYzdhxpActivity's tabletPressCountLayout in step with the watched field's yes/no
 * text. Only afterTextChanged acts, so the check sees the text once each edit is complete.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the tablet press count row only when "是否有压片机" reads "是".
 */
class TabletPressTextWatcher implements TextWatcher {

    final RegisterYzdhxpActivity activity;

    TabletPressTextWatcher(RegisterYzdhxpActivity activity) {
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
        // Only the exact string "是" makes the row VISIBLE. Empty text, padded text or any other
        // answer gives GONE, collapsing the row's space.
        int visibility = "是".equals("" + s) ? View.VISIBLE : View.GONE;
        activity.tabletPressCountLayout.setVisibility(visibility);
    }
}
