/*
 * When cardXfrView loses focus, its text is run through RegisterJdwlyActivity.upgradeIdCard15To18
 * and replaced by the returned value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class IdCardFocusListener implements View.OnFocusChangeListener {
    final RegisterJdwlyActivity activity;
    IdCardFocusListener(RegisterJdwlyActivity activity) { this.activity = activity; }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                String upgradedCard = RegisterJdwlyActivity.upgradeIdCard15To18(activity.cardXfrView.getText().toString());
                // A null return leaves the typed text as it is.
                if (upgradedCard != null) {
                    activity.cardXfrView.setText(upgradedCard);
                }
            }
        }
}
