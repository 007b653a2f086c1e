/*
 * Login button listener. It reads both fields of LoginActivity and calls login only when each is
 * non-empty and not the text "null"; otherwise it toasts which field is missing.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import java.io.UnsupportedEncodingException;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class LoginClickListener implements View.OnClickListener
{
	final LoginActivity activity;
	
	LoginClickListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public void onClick(View view) {
		String username = this.activity.usernameEdit.getText().toString();
		String userpass = this.activity.passwordEdit.getText().toString();
		// The username is checked first, so when both fields are blank only the username prompt
		// shows.
		if ((username != null) && (!username.equals("")) && (!username.equals("null"))) {
			if ((userpass != null) && (!userpass.equals("")) && (!userpass.equals("null")))
				try {
					this.activity.login(username, userpass);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			else
				ToastUtil.show("请输入密码");
		} else
			ToastUtil.show("请输入用户名");
	}
}
