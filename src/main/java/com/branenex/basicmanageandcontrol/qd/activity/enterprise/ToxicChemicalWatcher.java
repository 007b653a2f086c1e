/*
 * Toggles RegisterYaodianActivity's hazardousPlaceLayout from the text of the watched field. The
 * choice is made again after every edit; the other two callbacks are empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the precursor-chemical type row only when "是否涉及易制毒化学品" reads "是".
 */
class ToxicChemicalWatcher implements TextWatcher {

    final RegisterYaodianActivity activity;

    ToxicChemicalWatcher(RegisterYaodianActivity activity) {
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
        // The row is shown only for an exact "是". Empty text, "否" or text with extra spaces gives
        // GONE, which also removes the row's space from the layout.
        int visibility = "是".equals("" + s) ? View.VISIBLE : View.GONE;
        activity.hazardousPlaceLayout.setVisibility(visibility);
    }
}
