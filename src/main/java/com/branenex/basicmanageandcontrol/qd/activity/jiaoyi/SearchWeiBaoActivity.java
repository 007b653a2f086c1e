/*
 * Shows the search screen for one of two kinds of hazardous-goods units, choosing the title from
 * the launching intent's unique extra. Unlike its siblings, it reads that extra in initViews and
 * again in initListeners, both times from the same intent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class SearchWeiBaoActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton;
	private Button searchButton;
	Context context;
	Integer unique = 0;
	TextView buyDateView;

	@Override
	public void initLayout() {

		setContentView(R.layout.jiaoyi_weixian_search);

	}

	@Override
	public void initViews() {
		context = this;
		unique = getIntent().getExtras().getInt("unique");
		titleView = (TextView) findViewById(R.id.head_title);
		// Integer.equals compares by value: an extra of 10 picks the first title, and any other
		// value, including 0 for a missing key, picks the second.
		if(unique.equals(10)){
			titleView.setText("危险物品单位");
		}else{
			titleView.setText("爆炸物品单位");
		}

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setVisibility(View.GONE);
		rightButton.setText("登记");

		backButton = (ImageButton) findViewById(R.id.head_back);

		searchButton = (Button) findViewById(R.id.qs);
		buyDateView = (TextView)findViewById(R.id.buy_date);
	}

	@Override
	public void initListeners() {
		// Yields the same value as the read in initViews, since both calls read the same intent.
		unique = getIntent().getExtras().getInt("unique");
		backButton
				.setOnClickListener(new SearchWeiBaoCloseListener(this));
		
		rightButton.setOnClickListener(new SearchWeiBaoRegisterListener(this));

		searchButton.setText("查询");
		searchButton
				.setOnClickListener(new SearchWeiBaoQueryListener(this));
		findViewById(R.id.buy_date_layout).setOnClickListener(new SearchWeiBaoDateListener(this));
	}


}
