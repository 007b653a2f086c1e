/*
 * Goods search entry screen whose layout is wrapped in a HelpView. initLayout must run before
 * initViews, because it reads the "flag" extra that initViews uses to pick the title. initViews in
 * turn must run before initListeners, which attaches the close, list and register listeners to the
 * buttons initViews finds.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

/**
 * 搜索主页
 * 
 */
public class SearchGoodsActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleText;
	/**
	 * Unlike the other fields, this one is package-visible. It holds the "flag" extra and is null
	 * when the intent has no such extra.
	 */
	String sourceFlag;
	private Button queryButton;
	private Button rightButton;

	@Override
	public void initLayout() {
		HelpView helpView = new HelpView(context,
				R.layout.activity_searchgoods, "SearchGoodsActivity", "小助手");
		setContentView(helpView);
		sourceFlag = getIntent().getStringExtra("flag");
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		// Only "xfs" selects the first title, and any other value gets the second. A null flag
		// throws here.
		if (sourceFlag.equals("xfs")) {
			titleText.setText("消防栓信息查询");
		} else {
			titleText.setText("监控探头信息查询");
		}
		queryButton = (Button) findViewById(R.id.query);
		rightButton = (Button)findViewById(R.id.right_Btn);
		// The shared header's right button is relabelled and made visible so it serves as the
		// register entry.
		rightButton.setText("登记");
		rightButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CloseSearchClickListener(this));
		queryButton.setOnClickListener(new OpenGoodsListClickListener(this));
		rightButton.setOnClickListener(new SearchGoodsRegisterClickListener(this));
	}

}
