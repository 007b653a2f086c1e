/*
 * Provides the pawn-record search screen: initLayout sets its layout, initViews looks up and
 * labels the shared header views and hides the region picker, and initListeners attaches close,
 * register, search and date handlers. Each handler is given this activity, and the package-private
 * fields can be reached by classes in this package.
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
 * 典当查询
 * 
 */
public class SearchDiandangActivity extends BaseActivity {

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

		setContentView(R.layout.jiaoyi_diandang_search);

	}

	@Override
	public void initViews() {
		context = this;
		regionView =  findViewById(R.id.xingzhengquhua);
		regionView.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("典当记录");

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setVisibility(View.GONE);
		rightButton.setText("登记");

		backButton = (ImageButton) findViewById(R.id.head_back);

		searchButton = (Button) findViewById(R.id.qs);
		buyDateView = (TextView)findViewById(R.id.buy_date);
	}

	@Override
	public void initListeners() {
		// getInt returns 0 if the "unique" key is missing, but if getExtras() returns null this
		// line throws, so the screen must be launched with extras.
		unique = getIntent().getExtras().getInt("unique");
		backButton
				.setOnClickListener(new SearchDiandangCloseListener(this));
		
		rightButton.setOnClickListener(new SearchDiandangRegisterListener(this));

		searchButton.setText("查询");
		searchButton
				.setOnClickListener(new SearchDiandangSearchListener(this));
		findViewById(R.id.buy_date_layout).setOnClickListener(new SearchDiandangDatePickerListener(this));
	}


}
