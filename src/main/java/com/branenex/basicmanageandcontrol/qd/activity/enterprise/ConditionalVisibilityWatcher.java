/*
 * Text watcher that shows four layouts of RegisterTzsActivity (categoryLayout, xfrLayout,
 * xfrCardLayout and xfrPhoneLayout) only while the watched field holds exactly 是, and hides them
 * otherwise. Only afterTextChanged acts; the other two callbacks are empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

    class ConditionalVisibilityWatcher implements TextWatcher {
    final RegisterTzsActivity activity;

    ConditionalVisibilityWatcher(RegisterTzsActivity activity) {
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
        // Concatenating with an empty string turns the Editable into plain text; the match is
        // exact, so 是 plus a trailing space, or an empty field, hides all four layouts with GONE.
        if ("是".equals("" + s)) {
            activity.categoryLayout.setVisibility(View.VISIBLE);
            activity.xfrLayout.setVisibility(View.VISIBLE);
            activity.xfrCardLayout.setVisibility(View.VISIBLE);
            activity.xfrPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            activity.categoryLayout.setVisibility(View.GONE);
            activity.xfrLayout.setVisibility(View.GONE);
            activity.xfrCardLayout.setVisibility(View.GONE);
            activity.xfrPhoneLayout.setVisibility(View.GONE);
        }
    }
}
