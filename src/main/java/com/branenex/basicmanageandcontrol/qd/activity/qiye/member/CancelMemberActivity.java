/*
 * Screen for cancelling one club member. It reads the member id and unit type from the launching
 * intent and wires the back, submit and date-row listeners. It then posts the cancel request that
 * SubmitCancelListener builds. The unit type picks one of two endpoints, and the reply goes to
 * CancelMemberResponseHandler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

public class CancelMemberActivity extends BaseActivity {
	String memberId;
	private String dwlx;
	//各个控件
	private ImageButton backButton;
	private TextView titleView;
	TextView timeView;
	private Button cancelButton;

	/**
	 * Called by SubmitCancelListener only after the reason check passes, and the loading indicator
	 * is shown before the post starts. dwlx "F00" selects the delDmxhkfxjlbCyDetail endpoint, and
	 * any other value, including the "" that initLayout substitutes for a missing extra, selects
	 * delWrjsjlbCyDetail.
	 */
	final void submitCancel(com.loopj.android.http.RequestParams params) {
		MyApp.showLoading(this);
		String url = "F00".equals(dwlx) ? AppConfig.URL +"mobile/collectionManage/delDmxhkfxjlbCyDetail.do?":AppConfig.URL +"mobile/collectionManage/delWrjsjlbCyDetail.do?";
		MyApp.httpClient.post(url, params, new CancelMemberResponseHandler(this));
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,R.layout.activity_cancelyuangong,"CancelMemberActivity","小助手"));
		memberId = getIntent().getStringExtra("id");
		dwlx = getIntent().getStringExtra("dwlx");
		if (memberId == null) {
			memberId = "";
		}
		if (dwlx == null) {
			dwlx = "";
		}
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("俱乐部成员注销");
		cancelButton = (Button) findViewById(R.id.cancel);
		timeView = (TextView) findViewById(R.id.time);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CancelBackListener(this));

		cancelButton.setOnClickListener(new SubmitCancelListener(this));
		findViewById(R.id.time_layout).setOnClickListener(new CancelMemberDateClickListener(this));
	}

}
