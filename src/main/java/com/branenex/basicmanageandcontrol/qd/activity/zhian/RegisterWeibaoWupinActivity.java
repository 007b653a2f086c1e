/*
 * Shows the 危险物品单位 registration layout with a fixed title and a back button whose listener is
 * built with this activity. initLayout must set the content view before the lookups in initViews
 * can find anything.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class RegisterWeibaoWupinActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;

	@Override
	public void initLayout() {
		setContentView(R.layout.zhian_weibaowp_register);
	}

	@Override
	public void initViews() {
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("危险物品单位");
		backButton = (ImageButton) findViewById(R.id.head_back);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new WeibaoWupinFinishListener(this));
	}
}
