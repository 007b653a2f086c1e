/*
 * Entry screen for club member lookup. Its header back button finishes it and the query button
 * opens MemberListActivity. The header's right button, relabelled and made visible here, opens
 * RegisterMemberActivity for a new entry.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class SearchMemberActivity extends BaseActivity {
	// 各个控件
	private ImageButton backButton;
	private TextView titleView;
	private Button queryButton;
	private Button registerButton;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_searchworker);
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("俱乐部成员信息查询");
		queryButton = (Button) findViewById(R.id.query);
		// The shared right_Btn header button serves as the register button, and initListeners
		// relies on this field being set here.
		registerButton = (Button) findViewById(R.id.right_Btn);
		registerButton.setText("登记");
		registerButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new FinishSearchListener(this));
		queryButton.setOnClickListener(new OpenMemberListListener(this));
		registerButton.setOnClickListener(new OpenRegisterListener(this));

	}
}
