/*
 * Shows the scrap-metal record search screen. After the layout is set, initViews stores the
 * header, button and purchase-date views and hides the region view. initListeners then hands this
 * activity to a listener for each of the back, declare, search and date controls; because it
 * dereferences the buttons, initViews must have run first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class SearchFeijiujinshuActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton;
	private View regionView;
	private Button searchButton;
	Context context;
	Integer unique = 0;
	TextView buyDateView;

	@Override
	public void initLayout() {

		setContentView(R.layout.jiaoyi_feijiujinshu_search);

	}

	@Override
	public void initViews() {
		context = this;
		// Must follow setContentView, since findViewById returns null until the layout exists and
		// setVisibility would then throw.
		regionView =  findViewById(R.id.xingzhengquhua);
		regionView.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("废旧金属");

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setVisibility(View.GONE);
		rightButton.setText("申报");

		backButton = (ImageButton) findViewById(R.id.head_back);

		searchButton = (Button) findViewById(R.id.qs);
		buyDateView = (TextView)findViewById(R.id.buy_date);
	}

	@Override
	public void initListeners() {
		// getInt's int result is autoboxed into the Integer field; a missing key yields 0, and
		// missing extras throw.
		unique = getIntent().getExtras().getInt("unique");
		backButton
				.setOnClickListener(new SearchFeijiujinshuCloseListener(this));
		
		rightButton.setOnClickListener(new SearchFeijiujinshuRegisterListener(this));

		searchButton.setText("查询");
		searchButton
				.setOnClickListener(new SearchFeijiujinshuSearchListener(this));
		findViewById(R.id.buy_date_layout).setOnClickListener(new SearchFeijiujinshuDatePickerClickListener(this));
	}

}
