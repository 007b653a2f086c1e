/*
 * Shows the gold and silver jewellery processing and exchange search screen. It follows the same
 * three-step setup as the other search activities in this package, but labels the register button
 * differently and uses query and date listeners in place of search and date-picker ones.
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
 * 金银首饰加工置换业查询
 * 
 */
public class SearchJinyinActivity extends BaseActivity {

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

		setContentView(R.layout.jiaoyi_jinyin_search);

	}

	@Override
	public void initViews() {
		
		context = this;
		regionView =  findViewById(R.id.xingzhengquhua);
		regionView.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("金银首饰加工置换业");

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setVisibility(View.GONE);
		// This label differs from the declare label on several sibling screens, but the button is
		// hidden just above, so it is not shown unless the button is made visible.
		rightButton.setText("登记");

		backButton = (ImageButton) findViewById(R.id.head_back);

		searchButton = (Button) findViewById(R.id.qs);
		buyDateView = (TextView)findViewById(R.id.buy_date);
	}

	@Override
	public void initListeners() {
		// Throws without extras; gives 0 if the key is missing.
		unique = getIntent().getExtras().getInt("unique");
		backButton
				.setOnClickListener(new SearchJinyinCloseListener(this));
		
		rightButton.setOnClickListener(new SearchJinyinRegisterListener(this));

		searchButton.setText("查询");
		searchButton
				.setOnClickListener(new SearchJinyinQueryListener(this));
		findViewById(R.id.buy_date_layout).setOnClickListener(new SearchJinyinDateListener(this));
	}


}
