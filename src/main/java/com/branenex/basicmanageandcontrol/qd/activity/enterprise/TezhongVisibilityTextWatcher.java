/*
 * Text watcher that shows or hides four layouts of RegisterTezhongActivity: fireCategoryLayout,
 * fireNameLayout, fireCardLayout and firePhoneLayout. It runs after each edit and compares the
 * whole text of the watched field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TezhongVisibilityTextWatcher implements TextWatcher {
    RegisterTezhongActivity activity;

    TezhongVisibilityTextWatcher(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are required by TextWatcher and
     * left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Appending an empty string turns the Editable into a String. The comparison below is
        // exact, so extra spaces or other characters hide the layouts.
        final String answer = s + "";
        // The extra fields are only shown when the answer is "是" (yes)
        if ("是".equals(answer)) {
            activity.fireCategoryLayout.setVisibility(View.VISIBLE);
            activity.fireNameLayout.setVisibility(View.VISIBLE);
            activity.fireCardLayout.setVisibility(View.VISIBLE);
            activity.firePhoneLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden layouts take up no space in the form.
            activity.fireCategoryLayout.setVisibility(View.GONE);
            activity.fireNameLayout.setVisibility(View.GONE);
            activity.fireCardLayout.setVisibility(View.GONE);
            activity.firePhoneLayout.setVisibility(View.GONE);
        }
    }

}
