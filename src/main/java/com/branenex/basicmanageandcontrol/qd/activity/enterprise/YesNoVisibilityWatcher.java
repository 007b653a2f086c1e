/*
 * Watches a text field and, after each change, sets the visibility of four activity views:
 * fenleijiuxiao, xiaofangren, cardxiaofang and phoneXfr. They are shown when the text is exactly
 * "是" and set to GONE otherwise.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YesNoVisibilityWatcher implements TextWatcher {
    final RegisterXingeClubActivity activity;

    YesNoVisibilityWatcher(RegisterXingeClubActivity activity) {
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
        // Concatenating with "" turns a null Editable into the text "null", which falls into the
        // hide branch instead of throwing.
        String val = "" + s;
        if ("是".equals(val)) {
            activity.fenleijiuxiao.setVisibility(View.VISIBLE);
            activity.xiaofangren.setVisibility(View.VISIBLE);
            activity.cardxiaofang.setVisibility(View.VISIBLE);
            activity.phoneXfr.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE is used, so the hidden views take up no layout space.
            activity.fenleijiuxiao.setVisibility(View.GONE);
            activity.xiaofangren.setVisibility(View.GONE);
            activity.cardxiaofang.setVisibility(View.GONE);
            activity.phoneXfr.setVisibility(View.GONE);
        }
    }
}
