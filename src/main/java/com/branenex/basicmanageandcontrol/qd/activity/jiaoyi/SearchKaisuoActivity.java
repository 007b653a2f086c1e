/*
 * Sets up the unlock-record search screen by reusing a form layout and hiding nine of its sections
 * by id. It has no date field, so only back, register and query listeners are attached. The
 * lookups in initViews and the button calls in initListeners depend on the layout and the fields
 * being set by the earlier hooks.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class SearchKaisuoActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton;
	private Button searchButton;
	Context context;
	Integer unique = 0;

	@Override
	public void initLayout() {

		setContentView(R.layout.jiaoyi_kaisuo_search);
		// These lookups must come after setContentView; before it, findViewById returns null and
		// setVisibility would throw.
		findViewById(R.id.fuwuleixing_layout).setVisibility(View.GONE);
		findViewById(R.id.kaisuoren_zjzl_layout).setVisibility(View.GONE);
		findViewById(R.id.shibie).setVisibility(View.GONE);
		findViewById(R.id.suoleixing_layout).setVisibility(View.GONE);
		findViewById(R.id.minjing_layout).setVisibility(View.GONE);
		findViewById(R.id.zmr_zjzl_layout).setVisibility(View.GONE);
		findViewById(R.id.zmr_zjhm_layout).setVisibility(View.GONE);
		findViewById(R.id.ksr_zjhm_layout).setVisibility(View.GONE);
		findViewById(R.id.layout_pic).setVisibility(View.GONE);

	}

	@Override
	public void initViews() {
		context = this;
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("开锁记录");

		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setVisibility(View.GONE);
		rightButton.setText("登记");

		backButton = (ImageButton) findViewById(R.id.head_back);

		searchButton = (Button) findViewById(R.id.qs);
		// initListeners later sets the label again, so when it runs after this method, its text is
		// the one shown.
		searchButton.setText("搜索");
	}

	@Override
	public void initListeners() {
		// A missing key leaves unique at 0; missing extras make this line throw.
		unique = getIntent().getExtras().getInt("unique");
		backButton
				.setOnClickListener(new SearchKaisuoCloseListener(this));
		
		rightButton.setOnClickListener(new SearchKaisuoRegisterListener(this));

		searchButton.setText("查询");
		searchButton
				.setOnClickListener(new SearchKaisuoQueryListener(this));
	}

}
