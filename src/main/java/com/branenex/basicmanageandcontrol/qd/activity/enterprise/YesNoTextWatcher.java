/*
 * Shows or hides four layouts of the hotel form together as the watched text changes:
 * fenleiLayout, xfrLayout, xfrCardLayout and xfrPhoneLayout always end up with the same
 * visibility. Only afterTextChanged does any work.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YesNoTextWatcher implements TextWatcher {
    final RegisterHotelActivity activity;

    YesNoTextWatcher(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty because the visibility depends only on the final text, so nothing is needed
     * before the edit.
     */
    @Override
    public void beforeTextChanged(CharSequence s,
                                  int start, int count, int after) {

    }

    /**
     * Left empty for the same reason; the decision is made once the edit has finished, in
     * afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s,
                              int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an exact match shows the groups. s + "" turns the text into a String, and
        // any other value, including empty, hides all four layouts.
        if ("\u662F".equals(s + "")) {
            // The four layouts always change together, so the form never shows part of the group.
            activity.fenleiLayout.setVisibility(View.VISIBLE);
            activity.xfrLayout.setVisibility(View.VISIBLE);
            activity.xfrCardLayout.setVisibility(View.VISIBLE);
            activity.xfrPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden rows take up no space and the rest of the
            // form moves up to fill it.
            activity.fenleiLayout.setVisibility(View.GONE);
            activity.xfrLayout.setVisibility(View.GONE);
            activity.xfrCardLayout.setVisibility(View.GONE);
            activity.xfrPhoneLayout.setVisibility(View.GONE);
        }
    }

}
