/*
 * When the nineplaceCard field loses focus, passes its text through the activity's static
 * upgradeIdCard15To18 and writes the result back. A null result leaves the text unchanged, and
 * gaining focus does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FieldFormatFocusListener implements View.OnFocusChangeListener {
    final RegisterXingeClubActivity activity;

    FieldFormatFocusListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (!hasFocus) {
            String toString = RegisterXingeClubActivity.upgradeIdCard15To18(activity.nineplaceCard.getText().toString());
            if (toString != null) {
                activity.nineplaceCard.setText(toString);
            }
        }
    }
}
