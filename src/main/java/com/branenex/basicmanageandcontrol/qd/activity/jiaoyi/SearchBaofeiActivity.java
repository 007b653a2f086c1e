/*
 * Shows the search form for scrapped-vehicle recycling and dismantling records. The layout is set
 * first, then the header views are labelled and the region view and right-hand button are hidden,
 * and finally each clickable view gets a listener built with this activity.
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
 * 报废汽车回收拆解查询
 * 
 */
public class SearchBaofeiActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton;
	private Button searchButton;
	private View regionView;
	Context context;
	Integer unique = 0;
	TextView buyDateView;

	@Override
	public void initLayout() {

		setContentView(R.layout.jiaoyi_baofei_search);

	}

	@Override
	public void initViews() {
		context = this;
		regionView =  findViewById(R.id.xingzhengquhua);
		regionView.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("报废汽车回收拆解");

		rightButton = (Button) findViewById(R.id.right_Btn);
		// A GONE button takes no space and receives no taps, so the listener attached in
		// initListeners only fires if the button is made visible again.
		rightButton.setVisibility(View.GONE);
		rightButton.setText("申报");

		backButton = (ImageButton) findViewById(R.id.head_back);

		searchButton = (Button) findViewById(R.id.qs);
		buyDateView = (TextView)findViewById(R.id.buy_date);
	}

	@Override
	public void initListeners() {
		// The extra is read only here; this line throws if the intent carries no extras.
		unique = getIntent().getExtras().getInt("unique");
		backButton
				.setOnClickListener(new SearchBaofeiCloseListener(this));
		
		rightButton.setOnClickListener(new SearchBaofeiRegisterListener(this));

		searchButton.setText("查询");
		searchButton
				.setOnClickListener(new SearchBaofeiSearchListener(this));
		findViewById(R.id.buy_date_layout).setOnClickListener(new SearchBaofeiDatePickerListener(this));
	}


}
