/*
 * Lets the keyboard's Done action submit the login form, with the same checks as the login button:
 * both fields must be non-empty and not "null".
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class LoginEditorActionListener implements TextView.OnEditorActionListener
{
	final LoginActivity activity;
	
	LoginEditorActionListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public boolean onEditorAction(TextView textView,
			int actionId, KeyEvent event) {
		// Returning true tells the framework the action was consumed. That happens only when login
		// was attempted, so other actions and failed checks fall through to default handling.
		boolean result = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			String username = this.activity.usernameEdit.getText().toString();
			String userpass = this.activity.passwordEdit.getText().toString();
			if ((username != null) && (!username.equals("")) && (!username.equals("null"))) {
				if ((userpass != null) && (!userpass.equals("")) && (!userpass.equals("null"))) {
					try {
						this.activity.login(username, userpass);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					result = true;
				} else
					ToastUtil.show("请输入密码");
			} else
				ToastUtil.show("请输入用户名");
		}
		return result;
	}
}
