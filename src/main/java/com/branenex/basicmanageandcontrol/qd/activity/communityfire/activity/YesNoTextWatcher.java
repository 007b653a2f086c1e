/*
 * Switches ZgdInfoActivity between the lkrq row and the lkyy row as the answer text changes,
 * matching the fields SubmitClickListener3 reads for each answer.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YesNoTextWatcher implements TextWatcher {
    final ZgdInfoActivity activity;

    YesNoTextWatcher(ZgdInfoActivity zgdInfoActivity) {
        this.activity = zgdInfoActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // s + "" turns the Editable into a String; text other than "是" or "否" leaves both rows as
        // they were.
        if ("是".equals(s + "")) {
            activity.lkrqLayout.setVisibility(View.VISIBLE);
            activity.lkyyLayout.setVisibility(View.GONE);
        } else if ("否".equals(s + "")) {
            activity.lkrqLayout.setVisibility(View.GONE);
            activity.lkyyLayout.setVisibility(View.VISIBLE);
        }
    }
}
