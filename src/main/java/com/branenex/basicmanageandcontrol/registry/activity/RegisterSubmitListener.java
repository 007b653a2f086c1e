/*
 * Collects the registration form, validates it field by field and hands the filled RequestParams
 * to submitRegister. The checks run in this order: password, phone presence, MyApp.checkPhone,
 * then SMS code. The first failure shows its toast and returns, so nothing is saved or sent.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class RegisterSubmitListener implements View.OnClickListener
{
	final NewZhuceLxActivity activity;
	
	RegisterSubmitListener(NewZhuceLxActivity registerActivity) {
		this.activity = registerActivity;
	}

	@Override
	public void onClick(View view) {
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		TextView cardidEdit = (TextView) this.activity.findViewById(R.id.cardid);
		TextView passwordEdit = (TextView) this.activity.findViewById(R.id.userpass);
		// An empty or literal "null" password stops here, before the phone field is even looked
		// up.
		if ((passwordEdit.getText() == null) || (passwordEdit.getText().toString().equals("")) || (passwordEdit.getText().toString().equals("null"))) {
			ToastUtil.show("密码不能为空！");
			return;
		}
		params.put("password", passwordEdit.getText().toString());
		TextView telidEdit = (TextView) this.activity.findViewById(R.id.telid);
		if ((telidEdit.getText() == null) || (telidEdit.getText().toString().equals("")) || (telidEdit.getText().toString().equals("null"))) {
			ToastUtil.show("手机号不能为空！");
			return;
		}
		// On failure, checkPhone is evaluated a second time only to fetch the message text for the
		// toast.
		if (!MyApp.checkPhone(telidEdit.getText().toString()).isEnabled()) {
			ToastUtil.show(MyApp.checkPhone(telidEdit.getText()
					.toString()).getMessage());
			return;
		}
		// userpass takes the entered password and username the phone number; these are what gets
		// saved and passed on.
		String userpass = passwordEdit.getText().toString();
		params.put("lxdh", telidEdit.getText().toString());
		String username = telidEdit.getText().toString();
		TextView yanzhengmaEdit = (TextView) this.activity.findViewById(R.id.yanzhengma);
		if ((yanzhengmaEdit.getText() == null) || (yanzhengmaEdit.getText().toString().equals("")) || (yanzhengmaEdit.getText().toString().equals("null"))) {
			ToastUtil.show("短信验证码不能为空！");
			return;
		}
		// At this point params holds password, lxdh and sjm, and action is added next.
		params.put("sjm", yanzhengmaEdit.getText().toString());
		params.put("action", "msisdnRegisterNew");
		// These settings are written before submitRegister is called, so they are stored whatever
		// that call later does.
		MyApp.saveSetting("smrzname", username);
		MyApp.saveSetting("smrzusername", username);
		MyApp.saveSetting("smrzuserpasss", userpass);
		activity.submitRegister(params, username, userpass);
	}
}
