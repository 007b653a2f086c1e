/*
 * Toggles the registration password between plain text and dots on each click. The activity's
 * passwordVisible flag decides the branch, and the toggle's selected state and the field's
 * transformation are set to match it, so all three must change together.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

class RegisterPasswordToggleListener implements View.OnClickListener
{
	final NewZhuceLxActivity activity;
	
	RegisterPasswordToggleListener(NewZhuceLxActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onClick(View view) {
		if (!activity.passwordVisible) {
			activity.passwordToggle
					.setSelected(true);// 选中即“显示密码”
			activity.passwordVisible = true;
			activity.passwordEdit
					.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 密码明文显示
		} else {
			activity.passwordToggle
					.setSelected(false);// 未选中即“隐藏密码”
			activity.passwordVisible = false;
			activity.passwordEdit
					.setTransformationMethod(PasswordTransformationMethod.getInstance());// 设置密码输入框输入内容不可视，用点代替。
		}
	}
}
