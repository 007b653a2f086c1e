/*
 * Focus listener for the ID-card field: when focus leaves, it runs the field's text through the
 * activity's static upgradeIdCard15To18 and writes any non-null result back into xfrCardText.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class HotelAddressFocusListener implements View.OnFocusChangeListener {
    final RegisterHotelActivity activity;

    HotelAddressFocusListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // 失去焦点时将身份证号转换后回填
            String id = RegisterHotelActivity.upgradeIdCard15To18(activity.xfrCardText.getText().toString());
            // A null return leaves the typed text as it is instead of clearing the field.
            if (id != null) {
                activity.xfrCardText.setText(id);
            }
        }
    }
}
