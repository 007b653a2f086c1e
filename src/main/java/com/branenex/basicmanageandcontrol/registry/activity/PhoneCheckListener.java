/*
 * Validates the phone field on the registration screen before asking the activity to send a
 * verification code.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class PhoneCheckListener implements View.OnClickListener
{
	final NewZhuceLxActivity activity;
	
	PhoneCheckListener(NewZhuceLxActivity registerActivity) {
		this.activity = registerActivity;
	}
	
	@Override
	public void onClick(View view) {
		if ((activity.phoneEdit.getText() == null)
				|| (activity.phoneEdit.getText().toString().equals("")) || (activity.phoneEdit.getText().toString().equals("null"))) {
			ToastUtil.show("手机号不能为空！");
			return;
		}
		String phone = this.activity.phoneEdit.getText().toString();
		// Length is tested before the pattern, so a 10-digit entry gets the digit-count toast,
		// while 13812345678 passes both checks.
		if (phone.length() != 11) {
			ToastUtil.show("手机号码位数错误");
			return;
		}
		if (phone.matches("^1[2|3|4|5|6|7|8|9][0-9]\\d{8}$")) {
			activity.sendVerifyCode(phone);
		} else {
			ToastUtil.show("手机号码格式错误");
		}
	}
}
