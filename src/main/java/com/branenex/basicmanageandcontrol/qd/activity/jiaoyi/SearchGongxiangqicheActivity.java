/*
 * Displays the shared-car record search form, whose date field is a pick-up time rather than a
 * purchase date, and which has no region view to hide. The three BaseActivity hooks fill and use
 * the same fields, so initLayout, initViews and initListeners have to run in that order.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class SearchGongxiangqicheActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton;
	private Button searchButton;
	Context context;
	Integer unique = 0;
	/**
	 * Looked up by the qucheshijian id in initViews; the date listener is set on its
	 * qucheshijian_layout container instead.
	 */
	TextView quecheTimeView;

	@Override
	public void initLayout() {

		setContentView(R.layout.jiaoyi_gongxiangqiche_search);

	}

	@Override
	public void initViews() {
		context = this;
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("共享汽车记录");

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setVisibility(View.GONE);
		rightButton.setText("申报");

		backButton = (ImageButton) findViewById(R.id.head_back);

		searchButton = (Button) findViewById(R.id.qs);
		quecheTimeView = (TextView) findViewById(R.id.qucheshijian);
	}

	@Override
	public void initListeners() {
		// Throws if the intent carries no extras; a missing key gives 0.
		unique = getIntent().getExtras().getInt("unique");
		backButton.setOnClickListener(new SearchGongxiangqiCloseListener(this));

		rightButton
				.setOnClickListener(new SearchGongxiangqiRegisterListener(this));

		searchButton.setText("查询");
		searchButton
				.setOnClickListener(new SearchGongxiangqiSearchListener(this));
		findViewById(R.id.qucheshijian_layout).setOnClickListener(new SearchGongxiangqiDatePickerClickListener(this));
		
	}

}
