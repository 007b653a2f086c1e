/*
 * Shows the approval result query screen: initViews finds the query, result, description, card id
 * and opinion views, and initListeners attaches listener classes that receive this activity.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

public class RegisterResultActivity extends BaseActivity {
	private ImageButton backButton;
	TextView titleView;
	private Button queryButton;
	TextView resultView;
	TextView descriptionView;
	EditText cardIdEdit;
	Button opinionButton;
	/**
	 * Set true in initViews; like resultView, descriptionView, cardIdEdit and opinionButton it is
	 * package-private, so same-package listeners such as ToggleQueryModeClickListener can read or
	 * change it.
	 */
	boolean queryEnabled;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_registerresult);
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		backButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("审批结果查询");
		queryButton = (Button) findViewById(R.id.query);
		resultView = (TextView) findViewById(R.id.result);
		descriptionView = (TextView) findViewById(R.id.miaoshu);
		opinionButton = (Button) findViewById(R.id.right_Btn);
		cardIdEdit = (EditText) findViewById(R.id.cardid);
		this.queryEnabled = true;
		// The right header button starts with the opinion-lookup label, and initListeners attaches
		// ToggleQueryModeClickListener to it.
		opinionButton.setText("查意见");
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new FinishResultClickListener(this));
		opinionButton.setOnClickListener(new ToggleQueryModeClickListener(this));
		queryButton.setOnClickListener(new QueryResultClickListener(this));
	}
}
