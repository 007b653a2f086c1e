/*
 * Checks whether the account typed into RegisterActivity's usernameEdit already exists by passing
 * it to checkUserExists under the key logincode.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class SaveLoginCodeClickListener implements android.view.View.OnClickListener {

    final RegisterActivity activity;

    SaveLoginCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only null or empty text is refused with a toast; the value is not trimmed, so spaces are
        // sent as typed.
        if (activity.usernameEdit.getText() != null && !activity.usernameEdit.getText().toString().equals("")) {
            activity.checkUserExists("logincode", activity.usernameEdit.getText().toString());
            return;
        } else {
            ToastUtil.showToast("\u8BF7\u8F93\u5165\u8D26\u53F7");
            return;
        }
    }
}
