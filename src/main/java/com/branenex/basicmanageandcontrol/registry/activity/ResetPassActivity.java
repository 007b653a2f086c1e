/*
 * Presents a password-reset form. When the launching intent carries the flag "yzm", the
 * old-password row is hidden and the user id, phone number and SMS code are taken from intent
 * extras instead. initViews must run before initListeners, because the back and submit listeners
 * are attached to buttons it looks up. requestUserInfo posts the supplied parameters to the
 * userInfo endpoint through the shared client, and ResetPassResponseHandler handles the reply.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

public class ResetPassActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;

	private Button submitButton;

	TextView oldPassView, newPassView, confirmPassView;

	private LinearLayout oldPassLayout;

	String resetMode;// yzm: 短信验证码重置
	String userId;
	String phoneNumber;
	String verifyCode;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_getpass_resetpass);

	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		backButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("重设密码");
		submitButton = (Button) findViewById(R.id.resetpass);

		oldPassView = (TextView) findViewById(R.id.oldpass);
		newPassView = (TextView) findViewById(R.id.newpass);
		confirmPassView = (TextView) findViewById(R.id.confirmnewpass);

		// A missing extra leaves resetMode null, which fails the "yzm" comparison and falls into
		// the old-password branch.
		resetMode = getIntent().getStringExtra("flag");
		oldPassLayout = (LinearLayout) findViewById(R.id.oldpass_layout);
		if ("yzm".equals(resetMode)) {
			// 直接通过短信验证码重设密码,不用输入原始密码
			userId = getIntent().getStringExtra("userId");
			phoneNumber = getIntent().getStringExtra("msisdn");
			verifyCode = getIntent().getStringExtra("verifyCode");
			oldPassLayout.setVisibility(View.GONE);
		} else {
			oldPassLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new ResetPassFinishClickListener(
				ResetPassActivity.this));
		submitButton.setOnClickListener(new ResetPassSubmitClickListener(
				ResetPassActivity.this));
	}

	final void requestUserInfo(RequestParams params) {
		String url = null;
		// Both branches build the same address, so the mode only changes which fields the form
		// shows, not the endpoint.
		if ("yzm".equals(resetMode))
			url = AppConfig.URL + "api/userInfo.do?";
		else
			url = AppConfig.URL + "api/userInfo.do?";
		// The shared client is set up with this activity first, because the post goes through the
		// static MyApp.httpClient.
		MyApp.initHttpClient(this);
		MyApp.httpClient.post(url, params,
				new ResetPassResponseHandler(this));
	}
}
