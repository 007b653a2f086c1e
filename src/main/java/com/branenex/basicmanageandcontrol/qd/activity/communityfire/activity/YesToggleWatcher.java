package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * An exact 是 shows gjhdqLayout and zjhmLayout and hides sfzhmLayout. Any other text, empty
 * included, does the reverse, so the two sets are never visible together after a change.
 */
class YesToggleWatcher implements TextWatcher {
    final SfdxActivity activity;
    YesToggleWatcher(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if ("是".equals("" + s)) {

            activity.gjhdqLayout.setVisibility(View.VISIBLE);
            activity.zjhmLayout.setVisibility(View.VISIBLE);
            activity.sfzhmLayout.setVisibility(View.GONE);
        } else {

            activity.gjhdqLayout.setVisibility(View.GONE);
            activity.zjhmLayout.setVisibility(View.GONE);
            activity.sfzhmLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
