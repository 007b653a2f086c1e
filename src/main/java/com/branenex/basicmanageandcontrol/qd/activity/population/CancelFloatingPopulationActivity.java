/*
 * Screen for deregistering a population record, identified by the "rkbm" intent extra. The date
 * field is prefilled with today's date, and the date row and the category row open pickers.
 * initListeners uses the views looked up in initViews, so initViews must run first. logoff shows
 * the loading indicator and posts the given parameters to the deregistration endpoint.
 * CancelFloatingHandler handles the reply.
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

public class CancelFloatingPopulationActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button cancelButton;
	TextView timeView;

	private String[] yesNoLabels = new String[] { "否", "是" };
	private String[] yesNoValues = new String[] { "0", "1" };
	String rkbm;

	/**
	 * The URL already ends with "?". The request parameters are supplied by the caller,
	 * CancelFloatingHandler receives the response, and showLoading runs before the request goes
	 * out.
	 */
	final void logoff(RequestParams params) {
		MyApp.showLoading(this);
		MyApp.httpClient.post(AppConfig.URL + "mobile/rk/logoffsyrk.do?", params,
				new CancelFloatingHandler(this));
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,
				R.layout.activity_cancelfloatingpopulation,
				"CancelFloatingPopulationActivity", "小助手"));
		// A missing extra becomes an empty string, so code that reads rkbm needs no null check.
		rkbm = getIntent().getStringExtra("rkbm");
		if (rkbm == null) {
			rkbm = "";
		}
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("实有人口注销");
		cancelButton = (Button) findViewById(R.id.cancel);

		timeView = (TextView) findViewById(R.id.time);
		// The date is formatted as year-month-day, and DatePickerClickListener can change it.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String nowdate = sdf.format(new Date());
		timeView.setText(nowdate);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CancelClickListener(this));
		cancelButton.setOnClickListener(new CancelFloatingPopulationSubmitListener(
				this));
		findViewById(R.id.time_layout)
				.setOnClickListener(new DatePickerClickListener(this));
		// Opens a picker titled "注销类别" for the dictionary code SQJW_RKZXLB. The picker is bound to
		// the whyzx view and the field name zxlb.
		findViewById(R.id.whyzx_layout)
				.setOnClickListener(new PoliceRegionPickerListener(this,
						R.id.whyzx, "注销类别", new String[] { "SQJW_RKZXLB" },
						"zxlb"));
	}

}
