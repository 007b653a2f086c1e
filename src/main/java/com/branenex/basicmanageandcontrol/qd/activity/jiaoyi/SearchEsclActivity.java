/*
 * Presents the second-hand vehicle record search form, with a trade-time field in place of the
 * purchase date used by the sibling search screens. Views come from the layout set in initLayout,
 * so that step must precede initViews, which in turn must precede initListeners.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class SearchEsclActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton;
	private Button searchButton;
	Context context;
	Integer unique = 0;
	/**
	 * Found by the jiaoyishijian id; its enclosing layout, not this text view, gets the
	 * date-picker click listener.
	 */
	TextView tradeTimeView;
	@Override
	public void initLayout() {

		setContentView(R.layout.jiaoyi_escl_search);

	}

	@Override
	public void initViews() {
		context = this;
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("二手车辆记录");

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setVisibility(View.GONE);
		rightButton.setText("申报");

		backButton = (ImageButton) findViewById(R.id.head_back);

		searchButton = (Button) findViewById(R.id.qs);
		tradeTimeView = (TextView)findViewById(R.id.jiaoyishijian);
	}

	@Override
	public void initListeners() {
		// Throws when the intent has no extras; an absent key leaves unique at 0.
		unique = getIntent().getExtras().getInt("unique");
		backButton
				.setOnClickListener(new SearchEsclCloseListener(this));
		
		rightButton.setOnClickListener(new SearchEsclRegisterListener(this));

		searchButton.setText("查询");
		searchButton
				.setOnClickListener(new SearchEsclSearchListener(this));
		findViewById(R.id.jiaoyishijian_layout).setOnClickListener(new SearchEsclDatePickerClickListener(this));
	}

}
