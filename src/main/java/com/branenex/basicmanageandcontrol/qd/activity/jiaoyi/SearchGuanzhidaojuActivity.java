/*
 * Builds the search screen for controlled-knife trade records. It sets the layout, labels the
 * header, and hides both the region view and the right-hand declare button. It then binds back,
 * declare, search and date-picker handlers, each constructed with this activity.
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
 * 管制刀具查询
 * 
 */
public class SearchGuanzhidaojuActivity extends BaseActivity {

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

		setContentView(R.layout.jiaoyi_guanzhidaoju_search);

	}

	@Override
	public void initViews() {
		context = this;
		regionView =  findViewById(R.id.xingzhengquhua);
		regionView.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("管制刀具交易记录");

		// The text is set even though the button is hidden; a GONE view takes no layout space and
		// gets no clicks until it is made visible.
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setVisibility(View.GONE);
		rightButton.setText("申报");

		backButton = (ImageButton) findViewById(R.id.head_back);

		searchButton = (Button) findViewById(R.id.qs);
		buyDateView = (TextView)findViewById(R.id.buy_date);
	}

	@Override
	public void initListeners() {
		// getExtras() must not be null here or the call throws; Bundle.getInt falls back to 0 when
		// "unique" is absent.
		unique = getIntent().getExtras().getInt("unique");
		backButton
				.setOnClickListener(new SearchGuanzhidaojuCloseListener(this));
		
		rightButton.setOnClickListener(new SearchGuanzhidaojuRegisterListener(this));

		searchButton.setText("查询");
		searchButton
				.setOnClickListener(new SearchGuanzhidaojuSearchListener(this));
		findViewById(R.id.buy_date_layout).setOnClickListener(new SearchGuanzhidaojuDatePickerClickListener(this));
	}


}
