/*
 * Shows or hides the pwxkzbh_layout view of RegisterQitaActivity according to whether the watched
 * field's text is exactly "是". This is re-evaluated after every edit.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * Shows the pollution permit number row only when "是否有排放污染许可证" reads "是".
 */
class SfypfwrxkzTextWatcher implements TextWatcher {
    final RegisterQitaActivity activity;

    SfypfwrxkzTextWatcher(RegisterQitaActivity activity) {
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
        // Any other text, empty included, takes the else branch and hides the row with GONE. Both
        // branches look the view up again and cast it to LinearLayout. pwxkzbh_layout must
        // therefore exist in the current layout and be a LinearLayout, or the call fails with a
        // NullPointerException or ClassCastException.
        if ("是".equals("" + s)) {
            ((LinearLayout) activity.findViewById(R.id.pwxkzbh_layout)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) activity.findViewById(R.id.pwxkzbh_layout)).setVisibility(View.GONE);
        }
    }
}
