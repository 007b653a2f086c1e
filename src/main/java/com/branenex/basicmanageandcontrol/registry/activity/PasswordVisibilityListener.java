/*
 * Shows or hides the login password as the checkbox changes. Checked swaps in
 * HideReturnsTransformationMethod so the text is plain, and unchecked restores the
 * PasswordTransformationMethod dots. Only how the text is drawn changes, not the text itself.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener
{
	final LoginActivity activity;
	
	PasswordVisibilityListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		if (isChecked)
			this.activity.passwordEdit
					.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		else
			this.activity.passwordEdit
					.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}
}
