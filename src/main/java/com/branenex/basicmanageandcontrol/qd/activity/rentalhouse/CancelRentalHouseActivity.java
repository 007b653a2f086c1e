/*
 * Shows the screen for deregistering the actual-house record named by the "id" extra and sends
 * that cancellation to the server. The layout is wrapped in a HelpView. initListeners attaches
 * CancelBackClickListener to the back button and CancelReasonSubmitClickListener to the cancel
 * button. sendCancelRequest shows a progress dialog, builds a GET URL to logofffw.do and passes
 * the reply to CancelRentalHouseResponseHandler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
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

public class CancelRentalHouseActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button cancelButton;
	private String id;
	private TextView timeView;
	
	private String[] yesNoLabels = {"否", "是"};
	private String[] yesNoValues = {"0", "1"};

	@Override
	public void initLayout() {
		this.setContentView(new HelpView(context, R.layout.activity_cancelrentalhouse, "CancelRentalHouseActivity", "小助手"));
		Intent intent = getIntent();
		// The id is read once here and later becomes the pkid query parameter in
		// sendCancelRequest.
		id = intent.getStringExtra("id");
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);

		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("实有房屋注销");
		
		cancelButton = (Button) findViewById(R.id.cancel);
		timeView = (TextView) findViewById(R.id.time);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CancelBackClickListener(this));

		cancelButton.setOnClickListener(new CancelReasonSubmitClickListener(this));
	}

	final void sendCancelRequest( JSONObject json) {
		MyApp.showProgressDialog(this);
		
		String url = "";
		try {
			// The login code is URL-encoded directly. The JSON text is URL-encoded and then passed
			// through ParamEncoder.encode. The id is appended as it is, without percent-encoding.
			url = new StringBuilder(String.valueOf(AppConfig.URL))
					.append("mobile/fw/logofffw.do?userId=")
					.append(URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"))
					.append("&jsonstr=")
					.append(ParamEncoder.encode(URLEncoder.encode(
							json.toString(), "utf-8")))
					.append("&type=shiyoufangwu&pkid=").append(id).toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// The call returns before the server answers, and CancelRentalHouseResponseHandler
		// processes the reply.
		MyApp.httpClient.get(url, new CancelRentalHouseResponseHandler(this));
		return;
	}
}
