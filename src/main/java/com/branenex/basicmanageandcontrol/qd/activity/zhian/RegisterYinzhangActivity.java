/*
 * Shows the 印章业 registration layout with a fixed title and a back button whose listener is built
 * with this activity. initViews finds the header views inside the content view set by initLayout.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class RegisterYinzhangActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;

	@Override
	public void initLayout() {
		setContentView(R.layout.zhian_yinzhang_register);
	}

	@Override
	public void initViews() {
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("印章业");
		backButton = (ImageButton) findViewById(R.id.head_back);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new YinzhangFinishListener(this));
	}
}
