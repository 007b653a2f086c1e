/*
 * After every edit, shows or hides SfdxActivity's frwdLayout from the text of the fever field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** 是否发热: shows its detail rows while the field reads "是". */
class FeverTextWatcher implements TextWatcher {
    final SfdxActivity activity;

    FeverTextWatcher(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the exact text "是" shows the rows. Anything else, empty or padded with spaces,
        // hides them, so clearing the answer hides them again.
        if ("是".equals("" + s)) {
            activity.frwdLayout.setVisibility(View.VISIBLE);
        } else {
            activity.frwdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
