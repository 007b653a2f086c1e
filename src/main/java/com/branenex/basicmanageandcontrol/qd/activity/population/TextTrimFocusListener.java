/*
 * Watches the ID-card field's focus. When focus leaves, the text goes through upgradeIdCard15To18
 * and is replaced only if that returns non-null; otherwise the input stays as typed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class TextTrimFocusListener implements View.OnFocusChangeListener {
    final RegisterFloatingPopulationActivity activity;

    TextTrimFocusListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // reformat the entered ID number once the field loses focus
        if (!hasFocus) {
            String converted = RegisterFloatingPopulationActivity.upgradeIdCard15To18(this.activity.cardIdView.getText().toString());
            if (converted != null) {
                this.activity.cardIdView.setText(converted);
            }
        }
    }
}
