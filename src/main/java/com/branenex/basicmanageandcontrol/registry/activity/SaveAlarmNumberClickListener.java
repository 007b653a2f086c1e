/*
 * Checks whether the number in RegisterActivity's policeNumberEdit is already taken by passing it
 * to the activity's checkUserExists under the key mjjh.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class SaveAlarmNumberClickListener implements android.view.View.OnClickListener {

    final RegisterActivity activity;

    SaveAlarmNumberClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only null or empty text is refused with a toast; the value is not trimmed, so spaces are
        // sent as typed.
        if (activity.policeNumberEdit.getText() != null && !activity.policeNumberEdit.getText().toString().equals("")) {
            activity.checkUserExists("mjjh", activity.policeNumberEdit.getText().toString());
            return;
        } else {
            ToastUtil.showToast("\u8BF7\u8F93\u5165\u8B66\u53F7");
            return;
        }
    }
}
