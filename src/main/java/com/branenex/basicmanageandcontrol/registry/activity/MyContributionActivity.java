/*
 * Shows the contribution screen: initViews finds the header back button and sets the title, and
 * initListeners, which needs that button, attaches ContributionCloseListener to it.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

public class MyContributionActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;

	@Override
	public void initLayout() {
		setContentView(R.layout.mycontribution);
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("我的贡献");
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new ContributionCloseListener(this));
	}
}
