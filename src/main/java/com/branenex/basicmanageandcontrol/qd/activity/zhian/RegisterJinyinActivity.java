/*
 * Shows the 金银首饰加工、置换业 registration layout with a back button whose listener is built with this
 * activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class RegisterJinyinActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;

	@Override
	public void initLayout() {
		setContentView(R.layout.zhian_jinyin_register);
	}

	@Override
	public void initViews() {
		titleView = (TextView) findViewById(R.id.head_title);
		Bundle extras=getIntent().getExtras();
		// The title below does not depend on "reg": every value, including a missing key that
		// reads as 0, shows the same text.
		Integer intent=extras.getInt("reg");
		
		titleView.setText("金银首饰加工、置换业");
		
		backButton = (ImageButton) findViewById(R.id.head_back);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new JinyinFinishListener(this));
	}
}
