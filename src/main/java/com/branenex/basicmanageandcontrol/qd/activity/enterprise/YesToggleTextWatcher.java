/*
 * Watches an editable field and shows four related layouts only while the whole text equals "是".
 * Any other text, empty text included, sets them all to GONE.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YesToggleTextWatcher implements TextWatcher {
    final RegisterXfzdzdActivity activity;

    YesToggleTextWatcher(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Adding "" turns the Editable into a String, and the match is exact, so leading or
        // trailing spaces count as a mismatch.
        if ("是".equals(s + "")) {
            activity.categoryLayout.setVisibility(View.VISIBLE);
            activity.xfrLayout.setVisibility(View.VISIBLE);
            activity.xfrCardLayout.setVisibility(View.VISIBLE);
            activity.xfrPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE removes the layouts' space from the form.
            activity.categoryLayout.setVisibility(View.GONE);
            activity.xfrLayout.setVisibility(View.GONE);
            activity.xfrCardLayout.setVisibility(View.GONE);
            activity.xfrPhoneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only afterTextChanged reacts to edits; the other two callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
