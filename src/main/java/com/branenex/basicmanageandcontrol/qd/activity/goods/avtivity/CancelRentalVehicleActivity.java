/*
 * Screen for cancelling a rental vehicle record. It reads the record id from the launching intent,
 * shows today's date in the time field, and wires up the back, submit and date-picker listeners.
 * cancelRental shows a progress dialog, posts the given parameters to the server's logoff endpoint
 * and hands the reply to CancelRentalResponseHandler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 租赁车辆注销
 */
public class CancelRentalVehicleActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;
	private Button cancelButton;

	TextView timeView;

	/**
	 * Index-aligned with yesNoValues, so the label "否" maps to the value "0" and "是" maps to "1".
	 */
	private String[] yesNoLabels = new String[] { "否", "是" };
	private String[] yesNoValues = new String[] { "0", "1" };
	String id;

	/** 提交租赁车辆注销请求 */
	final void cancelRental(com.loopj.android.http.RequestParams params) {
		MyApp.showProgressDialog(this);
		MyApp.httpClient.post(AppConfig.URL
				+ "mobile/wp/logoffQczlClqk.do?", params,
				new CancelRentalResponseHandler(this));
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_cancelrentalvehicle);
		id = getIntent().getStringExtra("id");
		// A missing extra becomes an empty string, so later uses of id need no null check.
		id = id == null ? "" : id;
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("租赁车辆注销");
		cancelButton = (Button) findViewById(R.id.cancel);
		timeView = (TextView) findViewById(R.id.time);

		// Defaults the time field to the current day in year-month-day form.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		timeView.setText(sdf.format(new Date()));
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CancelRentalVehicleClickListener(this));
		cancelButton.setOnClickListener(new CancelRentalSubmitClickListener(this));
		findViewById(R.id.time_layout).setOnClickListener(new DatePickerOpenListener(this));
	}

}
