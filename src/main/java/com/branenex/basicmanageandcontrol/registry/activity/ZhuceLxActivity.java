/*
 * Shows four tappable type options and a back button inside a HelpView, and registers itself in
 * AppConfig.activityList. initListeners gives the back button ZhuceLxFinishClickListener and gives
 * each option its own numbered ZhuceLxType listener.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

public class ZhuceLxActivity extends BaseActivity{
	private ImageButton backButton;//后退按钮
	private LinearLayout villagerButton;	
	private LinearLayout enterpriseButton;	
	private LinearLayout workerButton;
	private LinearLayout policeButton;
	
	@Override
	public void initLayout() {
		HelpView hv = new HelpView(context, R.layout.yonghuleixing, "ZhuceLxActivity", "小助手");
		setContentView(hv);
		// Added to the shared AppConfig.activityList list. Nothing in this class removes it.
		AppConfig.activityList.add(this);
	}

	@Override
	public void initViews() {
		enterpriseButton = (LinearLayout) findViewById(R.id.qyyz); //企业
		workerButton = (LinearLayout) findViewById(R.id.wgy); //网格员
		villagerButton = (LinearLayout) findViewById(R.id.gzyh); //关注用户
		policeButton = (LinearLayout) findViewById(R.id.minjing); //民警
		
		backButton = (ImageButton) findViewById(R.id.head_back);
		backButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new ZhuceLxFinishClickListener(this));
		// Listener numbers do not follow the order of the views: enterpriseButton uses 02,
		// villagerButton 03, workerButton 01 and policeButton 04.
		enterpriseButton.setOnClickListener(new ZhuceLxType02ClickListener(this));
		villagerButton.setOnClickListener(new ZhuceLxType03ClickListener(this));
		workerButton.setOnClickListener(new ZhuceLxType01ClickListener(this));
		policeButton.setOnClickListener(new ZhuceLxType04ClickListener(this));
	}

}
