/*
 * Toggles RegisterJdcxsActivity's xfspLicenseLayout from the watched field's text. The choice is
 * made afresh after every edit; the two earlier callbacks do nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the fire-safety approval licence row only when "是否通过消防审批" reads "是".
 */
class SftgTextWatcher implements TextWatcher {

    final RegisterJdcxsActivity activity;

    SftgTextWatcher(RegisterJdcxsActivity activity) {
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
        // The row is shown only for an exact "是". Any other text, empty included, gives GONE,
        // which removes both the row and its space.
        int visibility = "是".equals("" + s) ? View.VISIBLE : View.GONE;
        activity.xfspLicenseLayout.setVisibility(visibility);
    }
}
