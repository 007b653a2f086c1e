/*
 * Validates a mobile number on RegisterActivity and, if it passes, asks the activity to send a
 * verification code to it along with the entered username. Register type 04 reads the number from
 * policePhoneEdit and returns from its own branch, so the phoneEdit block is reached only for
 * other types.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class RegisterClickListener2 implements android.view.View.OnClickListener {

    final RegisterActivity activity;

    RegisterClickListener2(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String username = activity.usernameEdit.getText().toString();
        if (activity.registerType.equals("04")) {
            // Checks run in a fixed order, and each failure ends the click with its own toast. The
            // order is: empty or the literal text null, then a length other than 11, then the
            // pattern.
            if (activity.policePhoneEdit.getText() != null && !activity.policePhoneEdit.getText().toString().equals("") && !activity.policePhoneEdit.getText().toString().equals("null")) {
                String policePhone = activity.policePhoneEdit.getText().toString();
                if (policePhone.length() != 11) {
                    ToastUtil.showToast("\u624b\u673A\u53F7\u7801\u4F4D\u6570\u9519\u8BEF");
                    return;
                }
                // Example: 13812345678 has 11 characters, starts with 1, has 3 next and nine more
                // digits after that, so it matches and the code is sent.
                if (policePhone.matches("^1[2|3|4|5|6|7|8|9][0-9]\\d{8}$")) {
                    activity.sendVerifyCode(policePhone, username);
                    return;
                } else {
                    ToastUtil.showToast("\u624B\u673A\u53F7\u7801\u683C\u5F0F\u9519\u8BEF");
                    return;
                }
            } else {
                ToastUtil.showToast("\u624B\u673A\u53F7\u4E0D\u80FD\u4E3A\u7A7A\uFF01");
                return;
            }
        }
        if (activity.phoneEdit.getText() != null && !activity.phoneEdit.getText().toString().equals("") && !activity.policePhoneEdit.getText().toString().equals("null")) {
            String phone = activity.phoneEdit.getText().toString();
            if (phone.length() != 11) {
                ToastUtil.showToast("\u624b\u673A\u53F7\u7801\u4F4D\u6570\u9519\u8BEF");
                return;
            }
            if (phone.matches("^1[2|3|4|5|6|7|8|9][0-9]\\d{8}$")) {
                activity.sendVerifyCode(phone, username);
                return;
            } else {
                ToastUtil.showToast("\u624B\u673A\u53F7\u7801\u683C\u5F0F\u9519\u8BEF");
                return;
            }
        } else {
            ToastUtil.showToast("\u624B\u673A\u53F7\u4E0D\u80FD\u4E3A\u7A7A\uFF01");
            return;
        }
    }
}
