/*
 * Shows the personnel collection menu inside a HelpView: initViews finds the back button and four
 * category buttons, and initListeners, which must run after it, gives each button a listener class
 * that receives this activity.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

public class PopulationActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;
	private Button floatingButton;
	private Button employedButton;
	private Button outsideButton;
	private Button rentalButton;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_population,
				"PopulationActivity", "小助手"));
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("人员信息采集");
		floatingButton = (Button) findViewById(R.id.liudong);
		employedButton = (Button) findViewById(R.id.congye);
		outsideButton = (Button) findViewById(R.id.jingwai);
		rentalButton = (Button) findViewById(R.id.zulin);
	}

	@Override
	public void initListeners() {
		// The back button uses PopulationFinishClickListener, and each of the other four buttons
		// has its own search listener, so adding a category needs a new button id, field and
		// listener.
		backButton.setOnClickListener(new PopulationFinishClickListener(this));
		floatingButton.setOnClickListener(new FloatingPopulationSearchClickListener(this));
		employedButton.setOnClickListener(new CompanySearchClickListener(this));
		outsideButton.setOnClickListener(new ForeignerSearchClickListener(this));
		rentalButton.setOnClickListener(new CarRentalSearchClickListener(this));
	}
}
