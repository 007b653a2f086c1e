/*
 * Shows the special-enterprise logoff screen and sends the logoff request for one unit record.
 * initLayout puts the shared logoff layout inside a HelpView and reads the record id from the
 * launching intent. initViews must run after it, because findViewById only finds views once that
 * content view is set. initListeners gives the back and cancel buttons listeners that each hold
 * this activity. logoff has package access, so classes in the same package can start the request:
 * it shows progress, builds a GET URL and passes the reply to CancelJiayouzResponseHandler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class CancelJiayouzActivity extends BaseActivity {
	private String id;
	private TextView titleText, timeText;
	private Button cancelButton;
	private ImageButton backButton;

	private String[] choiceLabels = {"否", "是"};
	private String[] choiceValues = {"0", "1"};

	final void logoff(JSONObject json) {
		MyApp.showProgress(this);
		String url = "";
		try {
			// The JSON is URL-encoded as UTF-8 before ParamEncoder receives it. The user id is the
			// stored "logincode" preference, and pkid is the id read from the intent.
			url = AppConfig.URL + "mobile/dw/logoffdw.do?userId="
					+ URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8") + "&jsonstr="
					+ ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")) + "&pkid=" + id;

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.get(url, new CancelJiayouzResponseHandler(this));
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_cancelrentaltezhong, "CancelJiayouzActivity", "小助手"));
		id = getIntent().getStringExtra("id");
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("特种企业注销");
		cancelButton = (Button) findViewById(R.id.cancel);
		timeText = (TextView) findViewById(R.id.time);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CancelJiayouzCloseListener(this));
		cancelButton.setOnClickListener(new CancelJiayouzSubmitListener(this));
	}
}
