/*
 * Builds the printing-trade record search screen. initLayout sets the view tree, and initViews
 * fills the fields from it and hides the region selector and the declare button. initListeners
 * then reads the unique extra and attaches back, declare, query and date handlers constructed with
 * this activity.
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
 * 印刷查询
 * 
 */
public class SearchYinshuaActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton;
	private Button searchButton;
	private View regionView ;
	Context context;
	Integer unique = 0;
	TextView buyDateView;

	@Override
	public void initLayout() {

		setContentView(R.layout.jiaoyi_yinshua_search);

	}

	@Override
	public void initViews() {
		context = this;
		regionView =  findViewById(R.id.xingzhengquhua);
		// Hidden right after lookup; findViewById returns null if the layout lacks this id, and
		// this line would then throw.
		regionView.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("印刷业交易信息");

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setVisibility(View.GONE);
		rightButton.setText("申报");

		backButton = (ImageButton) findViewById(R.id.head_back);

		searchButton = (Button) findViewById(R.id.qs);
		buyDateView = (TextView)findViewById(R.id.buy_date);
	}

	@Override
	public void initListeners() {
		// Throws if the intent has no extras bundle; yields 0 if only the key is missing.
		unique = getIntent().getExtras().getInt("unique");
		backButton
				.setOnClickListener(new SearchYinshuaCloseListener(this));
		
		rightButton.setOnClickListener(new SearchYinshuaRegisterListener(this));

		searchButton.setText("查询");
		searchButton
				.setOnClickListener(new SearchYinshuaQueryListener(this));
		findViewById(R.id.buy_date_layout).setOnClickListener(new SearchYinshuaDateListener(this));
	}


}
