/*
 * Shows the registration screen shared by three trades, taking its title from the int extra "reg".
 * A value of 0 gives 典当业, 6 gives 报废机动车回收、拆解业, and any other value gives 印刷业.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class RegisterDianDangActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;

	@Override
	public void initLayout() {
		setContentView(R.layout.zhian_diandang_register);
	}

	@Override
	public void initViews() {
		titleView = (TextView) findViewById(R.id.head_title);
		Bundle extras=getIntent().getExtras();
		// Bundle.getInt returns 0 for a missing key, so an intent without "reg" shows 典当业. For
		// example, reg 5 falls through to 印刷业.
		Integer intent=extras.getInt("reg");
		if (intent.equals(0)) {
			titleView.setText("典当业");
		} else if(intent.equals(6)){
			titleView.setText("报废机动车回收、拆解业");
		}else{
			titleView.setText("印刷业");
		}
		backButton = (ImageButton) findViewById(R.id.head_back);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new DianDangFinishListener(this));
	}
}
