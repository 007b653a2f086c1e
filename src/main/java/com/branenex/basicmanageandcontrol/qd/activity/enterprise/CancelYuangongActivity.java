/*
 * Shows the employee-information logoff screen and posts the logoff for one employee. initLayout
 * sets the employee layout inside a HelpView and reads the employee code from the "ygbm" extra.
 * initViews binds the header, button and time views. initListeners adds back, submit and time-row
 * click listeners, each holding this activity. logoff shows progress and posts the given
 * RequestParams to logoffCyry.do, and CancelYuangongResponseHandler handles the reply.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

public class CancelYuangongActivity extends BaseActivity {
	TextView timeText;
	private ImageButton backButton;
	private Button cancelButton;
	private TextView titleText;
	private String[] choiceLabels = {"否", "是"};
	private String[] choiceValues = {"0", "1"};
	String employeeCode;

	/**
	 * Unlike the unit logoffs, the data travels in the RequestParams object rather than being built into the
	 * URL, so the path ends with a bare "?".
	 */
	final void logoff(RequestParams params) {
		MyApp.showProgress(this);
		MyApp.httpClient.post(AppConfig.URL + "mobile/rk/logoffCyry.do?", params, new CancelYuangongResponseHandler(this));
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_cancelyuangong, "CancelYuangongActivity", "小助手"));
		employeeCode = getIntent().getStringExtra("ygbm");
		// A missing "ygbm" extra becomes "", so code that reads employeeCode never meets null.
		if (employeeCode == null) {
			employeeCode = "";
		}
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("员工信息注销");
		cancelButton = (Button) findViewById(R.id.cancel);
		timeText = (TextView) findViewById(R.id.time);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CancelYuangongFinishListener(this));
		cancelButton.setOnClickListener(new CancelSubmitClickListener(this));
		// The listener is set on the whole time row rather than only on timeText, so a tap
		// anywhere in that row reaches it.
		findViewById(R.id.time_layout).setOnClickListener(new CancelYuangongDatePickerListener(this));

	}
}
