/*
 * Ties the scxkz_layout row of a DetaileShipinActivity to the watched text, recomputing its
 * visibility after every change; only afterTextChanged has a body.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * Shows the production licence number row only when the answer reads "是".
 */
class YwxkzTextWatcher implements TextWatcher {

    final DetaileShipinActivity activity;

    YwxkzTextWatcher(DetaileShipinActivity activity) {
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
        // "" + s yields the full current text, so typing, deleting or pasting all reach the same
        // result, for example "是" gives VISIBLE and "否" gives GONE.
        int visibility = "是".equals("" + s) ? View.VISIBLE : View.GONE;
        activity.findViewById(R.id.scxkz_layout).setVisibility(visibility);
    }
}
