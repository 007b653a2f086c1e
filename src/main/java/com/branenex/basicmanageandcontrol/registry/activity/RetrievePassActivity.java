/*
 * Collects a phone number, SMS code and new password, with input for the phone and code rows
 * handled by InputDialogListener instances. The get-code view, the next button and the back button
 * delegate to listener objects that each receive this activity. queryUserInfoForPhone and
 * queryUserInfoForCode post to the same userInfo endpoint and differ only in their response
 * handler. countDownTimer2 is package-visible and is not started in this class; while it runs, the
 * get-code view cannot be tapped.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.dialog.InputDialogListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

public class RetrievePassActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;

	private Button nextButton;

	TextView phoneNumView, phoneCodeView, newPassView, confirmPassView;

	private LinearLayout phoneCodeLayout;
	private TextView getCodeView;
	CodeCountDownTimer countDownTimer2;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_getpass_getyzm);
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		backButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("找回密码");
		nextButton = (Button) findViewById(R.id.nextstep);

		phoneNumView = (TextView) findViewById(R.id.phonenum);
		phoneCodeLayout = (LinearLayout) findViewById(R.id.phonecode_layout);
		getCodeView = (TextView) findViewById(R.id.getcode);
		phoneCodeView = (TextView) findViewById(R.id.phonecode);
		newPassView = (TextView) findViewById(R.id.newpass);
		confirmPassView = (TextView) findViewById(R.id.confirmnewpass);

		// A 60000 ms run with a 1000 ms interval ticks about once a second for a minute; with
		// 42,300 ms left the label reads 42秒, because the integer division drops the remainder.
		countDownTimer2 = new CodeCountDownTimer(60000, 1000);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new RetrievePassFinishClickListener2(
				RetrievePassActivity.this));
		nextButton.setOnClickListener(new SetNewPasswordClickListener(
				RetrievePassActivity.this));
		// The code and phone input listeners are attached to the surrounding row layouts, each
		// paired with the id of its text view and a dialog label.
		findViewById(R.id.phonecode_layout).setOnClickListener(new InputDialogListener(this, R.id.phonecode, "短信验证码", 6));
		findViewById(R.id.phonenum_layout).setOnClickListener(new InputDialogListener(this, R.id.phonenum, "手机号"));

		getCodeView.setOnClickListener(new VerifyCodeClickListener(
				RetrievePassActivity.this));

	}

	// 倒计时二次发送短信时间
	class CodeCountDownTimer extends CountDownTimer {

		public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When the minute ends, the view is relabelled and made clickable again, so a new code
			// can be requested.
			getCodeView.setText("重新获取");
			getCodeView.setTextSize(11);
			getCodeView.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Clickability is cleared on every tick, so the get-code view stays disabled for the
			// whole countdown whatever state it started in.
			getCodeView.setClickable(false);
			getCodeView.setText((millisUntilFinished / 1000) + "秒");
			getCodeView.setTextSize(11);
		}
	}

	final void queryUserInfoForPhone(RequestParams params) {
		String url = AppConfig.URL + "api/userInfo.do?";

		MyApp.initHttpClient(this);
		MyApp.httpClient.post(url, params,
				new VerifyCodeResponseHandler(this));
	}

	/**
	 * Uses the same endpoint and method as queryUserInfoForPhone with only the handler changed, so
	 * the kind of request has to be carried in params.
	 */
	final void queryUserInfoForCode(RequestParams params) {
		String url = AppConfig.URL + "api/userInfo.do?";

		MyApp.initHttpClient(this);
		MyApp.httpClient.post(url, params,
				new PasswordChangeResponseHandler(this));
	}

}
