/*
 * Keeps RegisterYzdhxpActivity's reactorCountLayout in step with the yes/no text of the watched
 * field. Only afterTextChanged acts, so the check sees the text once each edit is complete.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the reactor count row only when "是否有反应釜" reads "是".
 */
class ReactorTextWatcher implements TextWatcher {

    final RegisterYzdhxpActivity activity;

    ReactorTextWatcher(RegisterYzdhxpActivity activity) {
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
        // Only the exact string "是" makes the row VISIBLE. Empty or padded text, or any other
        // answer, gives GONE, which collapses the row's space.
        int visibility = "是".equals("" + s) ? View.VISIBLE : View.GONE;
        activity.reactorCountLayout.setVisibility(visibility);
    }
}
