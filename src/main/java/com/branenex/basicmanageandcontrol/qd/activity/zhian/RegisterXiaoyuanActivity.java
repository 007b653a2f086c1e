/*
 * Shows the 校园 registration layout with a fixed title and a back button whose listener is built
 * with this activity. The view lookups in initViews search the content view that initLayout sets.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class RegisterXiaoyuanActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;

	@Override
	public void initLayout() {
		setContentView(R.layout.zhian_xiaoyuan_register);
	}

	@Override
	public void initViews() {
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("校园");
		backButton = (ImageButton) findViewById(R.id.head_back);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new XiaoyuanFinishListener(this));
	}
}
