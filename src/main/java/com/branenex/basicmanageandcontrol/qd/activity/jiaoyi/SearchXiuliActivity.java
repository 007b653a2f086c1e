/*
 * Provides the car repair record search form. The layout set in initLayout must exist before
 * initViews looks up the header, buttons, region view and buy-date text. initListeners then gives
 * each clickable control a listener built with this activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

/**
 * 汽车修理记录查询
 * 
 */
public class SearchXiuliActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton;
	private Button searchButton;
	private View regionView;
	Context context;
	/**
	 * Starts at 0 and is replaced in initListeners by the intent's unique extra, which also
	 * defaults to 0 when absent.
	 */
	Integer unique = 0;
	TextView buyDateView;

	@Override
	public void initLayout() {

		setContentView(R.layout.jiaoyi_xiuli_search);

	}

	@Override
	public void initViews() {
		context = this;
		regionView =  findViewById(R.id.xingzhengquhua);
		regionView.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("汽车修理记录查询");

		rightButton = (Button) findViewById(R.id.right_Btn);
		// Hidden, so the register listener attached later receives no taps while the button stays
		// GONE.
		rightButton.setVisibility(View.GONE);
		rightButton.setText("申报");

		backButton = (ImageButton) findViewById(R.id.head_back);

		searchButton = (Button) findViewById(R.id.qs);
		buyDateView = (TextView)findViewById(R.id.buy_date);
	}

	@Override
	public void initListeners() {
		unique = getIntent().getExtras().getInt("unique");
		backButton
				.setOnClickListener(new SearchXiuliCloseListener(this));
		
		rightButton.setOnClickListener(new SearchXiuliRegisterListener(this));

		searchButton.setText("查询");
		searchButton
				.setOnClickListener(new SearchXiuliQueryListener(this));
		findViewById(R.id.buy_date_layout).setOnClickListener(new SearchXiuliDateListener(this));
	}


}
