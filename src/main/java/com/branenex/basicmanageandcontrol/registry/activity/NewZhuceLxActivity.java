/*
 * Drives phone registration: initViews looks up the phone, password and code views, and
 * initListeners, which needs those views, wires them to listener classes that receive this
 * activity. sendVerifyCode disables the send button and posts a code request handled by
 * SendCodeResponseHandler. submitRegister posts caller-built registration params to the same
 * endpoint, with SignupResponseHandler. SendCodeTimer counts down on the send button and
 * re-enables it when done.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NewZhuceLxActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView verifyCodeView;
	private Button registerButton;
	TextView sendCodeView;
	EditText phoneEdit;
	EditText passwordEdit;
	ImageView passwordToggle;
	/**
	 * Package-private like the views above, so same-package listeners can reach it; it starts as
	 * false.
	 */
	boolean passwordVisible = false;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.acticity_newzhucelx,
				"NewZhuceLxActivity", "小助手"));
	}

	@Override
	public void initViews() {
		phoneEdit = (EditText) findViewById(R.id.telid);
		sendCodeView = (TextView) findViewById(R.id.send);
		verifyCodeView = (TextView) findViewById(R.id.yanzhengma);
		registerButton = (Button) findViewById(R.id.register);
		backButton = (ImageButton) findViewById(R.id.head_back);
		findViewById(R.id.send).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.head_title)).setText("用户注册");
		passwordToggle = (ImageView) this
				.findViewById(R.id.iv_password_visible);
		passwordEdit = (EditText) this.findViewById(R.id.userpass);
	}

	@Override
	public void initListeners() {
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		passwordToggle.setOnClickListener(new RegisterPasswordToggleListener(this));
		backButton.setOnClickListener(new RegisterCloseListener(this));
		registerButton.setOnClickListener(new RegisterSubmitListener(this));
		sendCodeView.setOnClickListener(new PhoneCheckListener(this));
	}

	final void sendVerifyCode(String phoneNumber) {
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();

		// Greyed and made unclickable before the request; in this file only SendCodeTimer.onFinish
		// restores the colour and clickability.
		sendCodeView.setTextColor(getResources().getColor(R.color.cfyzm));
		sendCodeView.setClickable(false);
		String url = AppConfig.URL + "api/userInfo.do?";

		try {
			// Both values are URL-encoded as UTF-8 before being added; on the exception only the
			// trace is printed.
			params.put("action", URLEncoder.encode("phoneRegisterVerifyCode", "utf-8"));
			params.put("msisdn", URLEncoder.encode(phoneNumber, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.post(url, params, new SendCodeResponseHandler(this));
	}

	final void submitRegister(com.loopj.android.http.RequestParams params, String yanzheng,
			String password) {
		// Shows the loading indicator, then posts params as given, with the reply going to
		// SignupResponseHandler.
		MyApp.showLoading(NewZhuceLxActivity.this);
		MyApp.httpClient.post(AppConfig.URL + "api/userInfo.do", params,
				new SignupResponseHandler(this));
	}

	class SendCodeTimer extends CountDownTimer {
		public SendCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			NewZhuceLxActivity.this.sendCodeView.setText("发送验证码");
			NewZhuceLxActivity.this.sendCodeView
					.setTextColor(getResources().getColor(
							R.color.fontcolor_shenlan));
			NewZhuceLxActivity.this.sendCodeView.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds left by integer division, e.g. 59,999 ms shows 59.
			NewZhuceLxActivity.this.sendCodeView.setText(millisUntilFinished
					/ 1000 + "秒后重发");
		}
	}
}
