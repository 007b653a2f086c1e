/*
 * Shows the stored real-name record (login code, name, ID number and user type), read from MyApp's
 * stored values, on a screen wrapped in a HelpView. The user-type code is mapped to a readable
 * label. The back button and two other buttons hand control to listener objects, each of which
 * receives this activity.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

public class SecondSmrzActivity extends BaseActivity {
	private TextView titleView;
	private Button registerButton;
	private ImageButton backButton;

	private EditText loginCodeEdit, nameEdit, idCardEdit, userTypeEdit;
	private Button secondRegisterButton;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_ecsmrz,
				"SecondSmrzActivity", "小助手"));
	}

	@Override
	public void initViews() {
		titleView = (TextView) findViewById(R.id.head_title);
		backButton = (ImageButton) findViewById(R.id.head_back);
		loginCodeEdit = (EditText) findViewById(R.id.ysmrzzh);
		nameEdit = (EditText) findViewById(R.id.smrzxm);
		idCardEdit = (EditText) findViewById(R.id.smrzsfhm);
		userTypeEdit = (EditText) findViewById(R.id.yhlx);
		registerButton = (Button) findViewById(R.id.register);
		secondRegisterButton = (Button) findViewById(R.id.register1);

		titleView.setText("实名认证信息");
		// 显示实名认证信息
		loginCodeEdit.setText(MyApp.getStoredValue("logincode"));
		nameEdit.setText(MyApp.getStoredValue("name"));
		idCardEdit.setText(MyApp.getStoredValue("gmsfhm"));
		// 显示用户类型
		switch (MyApp.getStoredValue("yhlx")) {
		case "01":
			userTypeEdit.setText("网格员");
			break;
		case "02":
			userTypeEdit.setText("企业业主");
			break;
		case "03":
			userTypeEdit.setText("公众用户");
			break;
		}

	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CloseClickListener2(SecondSmrzActivity.this));
		registerButton.setOnClickListener(new StartSmrzClickListener(SecondSmrzActivity.this));
		secondRegisterButton.setOnClickListener(new StartWsxxClickListener(SecondSmrzActivity.this));
	}
}
