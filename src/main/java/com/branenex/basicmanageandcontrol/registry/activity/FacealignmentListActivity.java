/*
 * Shows a list of face comparison results. The list arrives as a serialized ArrayList of Rxbd in
 * the intent extra "arrays" and is given to FaceResultAdapter in a swipe list view. Back presses
 * and row taps go to their own listener classes.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.Rxbd;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.SwipeMenuListView;

import java.util.ArrayList;

public class FacealignmentListActivity extends BaseActivity {

	private ImageButton headBack;
	private TextView headTitle;
	private SwipeMenuListView listView;
	FaceResultAdapter adapter;
	ArrayList<Rxbd> rxbdList = null;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,
				R.layout.facealignmentlist_layout,
				"FacealignmentListActivity", "小助手"));
		
		rxbdList = new ArrayList<Rxbd>();
		// The empty list made above is replaced at once. If the extra is absent,
		// getSerializableExtra returns null and the adapter receives null.
		rxbdList = (ArrayList<Rxbd>) getIntent().getSerializableExtra("arrays");
	}

	@Override
	public void initViews() {
		headBack = (ImageButton) findViewById(R.id.head_back);// 返回
		headTitle = (TextView) findViewById(R.id.head_title);// 头部
		headTitle.setText("人像比对列表");
		
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		// Pull-to-refresh and load-more are both turned off, so the list shows only the rows
		// passed in.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		
		adapter = new FaceResultAdapter(context, rxbdList);
		listView.setAdapter(adapter);
		
	}

	@Override
	public void initListeners() {
		headBack.setOnClickListener(new FaceListCloseListener(this));
		listView.setOnItemClickListener(new FaceListItemClickListener(this));
	}

}
