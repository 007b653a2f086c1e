/*
 * Screen for deregistering a foreign-person record, identified by the "rkbm" intent extra. It
 * reuses the floating-population deregistration layout and sets its own title. The date field
 * starts at today's date, and the date and category rows open pickers. logoff shows the loading
 * indicator and posts the caller's parameters to the foreign-person endpoint.
 * CancelForeignerHttpHandler handles the reply. initListeners depends on the views found in
 * initViews.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CancelForeignerActivity extends BaseActivity 
{
	private ImageButton backButton;
	private TextView titleView;
	private Button cancelButton;
	TextView timeView;

	private String[] yesNoLabels = new String[] { "否", "是" };
	private String[] yesNoValues = new String[] { "0", "1" };
	String rkbm;

	/**
	 * The request goes to logoffJwry.do, not the floating-population endpoint. The loading
	 * indicator is shown before posting.
	 */
	final void logoff(RequestParams params) {
		MyApp.showLoading(this);
		MyApp.httpClient.post(AppConfig.URL + "mobile/rk/logoffJwry.do?", params,
				new CancelForeignerHttpHandler(this));
	}
	@Override
	public void initLayout() {
		// The layout is shared with CancelFloatingPopulationActivity, so both screens must keep
		// the same view ids.
		setContentView(new HelpView(context,
				R.layout.activity_cancelfloatingpopulation,
				"CancelForeignerActivity", "小助手"));
		// A null extra becomes an empty string, so later reads can skip the null check.
		rkbm = getIntent().getStringExtra("rkbm");
		if (rkbm == null) {
			rkbm = "";
		}
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("境外人员注销");
		cancelButton = (Button) findViewById(R.id.cancel);
		
		timeView = (TextView) findViewById(R.id.time);
		// The date is shown as year-month-day. CancelDatePickerClickListener can replace it.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String nowdate = sdf.format(new Date());
		timeView.setText(nowdate);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CancelForeignerCloseListener(this));
		cancelButton.setOnClickListener(new CancelForeignerSubmitListener(this));
		findViewById(R.id.time_layout)
		.setOnClickListener(new CancelDatePickerClickListener(this));
		// The category picker uses the same dictionary code SQJW_RKZXLB, target view and field
		// name as the floating-population screen.
		findViewById(R.id.whyzx_layout)
		.setOnClickListener(new PoliceRegionPickerListener(this,
				R.id.whyzx, "注销类别", new String[] { "SQJW_RKZXLB" },
				"zxlb"));
	}

}
