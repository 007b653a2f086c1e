/*
 * Builds a search screen for second-hand digital goods records: it sets its layout, finds and
 * labels the header and form views, and then wires click handlers that each receive this activity.
 * initViews needs the layout from initLayout to be in place, and initListeners needs the buttons
 * that initViews stored, so the three hooks must run in that order.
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
 * 二手数码查询
 * 
 */
public class Search2shouActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton;
	private Button searchButton;
	private View regionView;
	Context context;
	/**
	 * Filled from the launching intent's "unique" extra in initListeners; Bundle.getInt yields 0
	 * when the key is absent, and a missing extras bundle makes that line throw a
	 * NullPointerException.
	 */
	Integer unique = 0;
	TextView buyDateView;

	@Override
	public void initLayout() {

		setContentView(R.layout.jiaoyi_ershou_search);

	}

	@Override
	public void initViews() {
		context = this;
		regionView =  findViewById(R.id.xingzhengquhua);
		regionView.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("二手数码");

		rightButton = (Button) findViewById(R.id.right_Btn);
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
				.setOnClickListener(new Search2shouCloseListener(this));
		
		rightButton.setOnClickListener(new Search2shouRegisterListener(this));

		searchButton.setText("查询");
		searchButton
				.setOnClickListener(new Search2shouSearchListener(this));
		findViewById(R.id.buy_date_layout).setOnClickListener(new Search2shouDatePickerListener(this));
	}


}
