/*
 * Shows the rooms of one building for an address code passed in the launching intent, grouped into
 * three tabs: above-ground floors, underground, and storefront units. initLayout reads the intent
 * extras and registers FwlrReceiver. initViews binds the adapter to a shared list and calls
 * loadDetail, which posts the query with a LoadDetailResponseHandler holding this activity.
 * refreshFwList copies the group chosen by type into that list. onChildClick records the tapped
 * cell, and when the fwlr broadcast arrives (SelectFwytActivity sends it) the receiver marks that
 * cell as having a registered house and redraws.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.LpbDyBean;
import com.branenex.basicmanageandcontrol.qd.bean.LpbFws;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息地址详情
 */
public class LpbDetailActivity extends BaseActivity implements
		View.OnClickListener, LpbFwsAdapter.LpbFwsItemListener {

	private ImageButton backButton;
	private ListView listParent;
	private TextView loucengView, dixiaView, mentoufangView;
	private LinearLayout dyLayout;

	private LpbFwsAdapter fwAdapter;

	/**
	 * dzbm is the building address code sent with the first query; dzmc is only shown as the page
	 * title.
	 */
	private String dzbm, dzmc;
	/**
	 * The same list object is handed to fwAdapter, so refreshFwList clears and refills it in
	 * place; replacing the reference would leave the adapter showing the old rows.
	 */
	private List<LpbFws> list;
	private int type = 1; // 1楼层 0门头房 -1地下
	/**
	 * When non-empty, this unit address code takes priority on later resumes: onResume then calls
	 * loadDetail(null), which queries by unit instead of by dzbm.
	 */
	String dyhdzbm = null;
	/**
	 * Lets onResume skip the reload on the first resume, because initViews has already started
	 * one.
	 */
	private boolean firstResume = true;
	private FwlrReceiver fwlrReceiver;
	/**
	 * Row and column of the cell last tapped, written by onChildClick and read by FwlrReceiver.
	 */
	private int selectedRow;
	private int selectedColumn;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_lpb_details,
				"LpbDetailActivity", "小助手"));
		Intent intent = getIntent();
		if (intent != null) {
			dzbm = intent.getStringExtra("dzbm");
			dzmc = intent.getStringExtra("dzmc");
		}
		// The receiver lives from initLayout to onDestroy, which unregisters it. The action string
		// must match the one SelectFwytActivity broadcasts, or the cell is never marked.
		fwlrReceiver = new FwlrReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.branenex.basicmanageandcontrol.qd.activity.lpb.fwlr");
		registerReceiver(fwlrReceiver, filter);

	}

	/**
	 * Marks the last tapped cell as having a house record by setting its exsitfw flag to "Y", then
	 * redraws the grid without reloading from the server.
	 */
	class FwlrReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"com.branenex.basicmanageandcontrol.qd.activity.lpb.fwlr")) {
				// 更新行号和列号对应的数据
				if (list != null && list.get(selectedRow) != null
						&& list.get(selectedRow).getLcfjlist() != null
						&& list.get(selectedRow).getLcfjlist()
								.get(selectedColumn) != null) {

					// The null checks do not check range. List.get throws
					// IndexOutOfBoundsException when selectedRow or selectedColumn is outside the
					// rows now in list, so the recorded cell must belong to the tab being shown.
					list.get(selectedRow).getLcfjlist().get(selectedColumn)
							.setExsitfw("Y");
					fwAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Only stores the position. The data change happens later in FwlrReceiver, so a broadcast that
	 * arrives after a different tap updates that newer cell.
	 */
	@Override
	public void onChildClick(int row, int column) {
		// 更新
		selectedRow = row;
		selectedColumn = column;

	}

	@Override
	public void initViews() {
		TextView titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText(dzmc);
		loucengView = (TextView) findViewById(R.id.louceng);
		dixiaView = (TextView) findViewById(R.id.dixia);
		mentoufangView = (TextView) findViewById(R.id.mentoufang);
		dyLayout = (LinearLayout) findViewById(R.id.dy_ly);

		backButton = (ImageButton) findViewById(R.id.head_back);
		listParent = (ListView) findViewById(R.id.list_parent);

		// The list must exist before the adapter is built around it. When the intent carried no
		// dzbm, no request is made and the grid stays empty.
		list = new ArrayList<LpbFws>();
		fwAdapter = new LpbFwsAdapter(LpbDetailActivity.this, list, this);
		listParent.setAdapter(fwAdapter);
		if (!TextUtils.isEmpty(dzbm)) {
			loadDetail(dzbm);
		}
	}

	@Override
	public void initListeners() {
		loucengView.setOnClickListener(this);
		dixiaView.setOnClickListener(this);
		mentoufangView.setOnClickListener(this);
		backButton.setOnClickListener(this);

		listParent
				.setOnItemClickListener(new LpbDetailItemClickListener(this));
	}

	/**
	 * Each tab button sets type to the value refreshFwList switches on (1, -1 or 0) and redraws.
	 * The back button just finishes.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.louceng:
			type = 1;
			refreshFwList();
			break;
		case R.id.dixia:
			type = -1;
			refreshFwList();
			break;
		case R.id.mentoufang:
			type = 0;
			refreshFwList();
			break;

		case R.id.head_back:
			LpbDetailActivity.this.finish();
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(fwlrReceiver);
	}

	// 选中文字下划线
	private void setBottomDrawable(TextView target, int r) {
		// 设置tv的图标
		Drawable drawable = getResources().getDrawable(r);
		// setCompoundDrawables draws the drawable at its current bounds, so the bounds are set to
		// its minimum size first; otherwise they can be empty and the underline would not appear.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		target.setCompoundDrawables(null, null, null, drawable);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume follows initViews, which has already loaded, so it returns without a
		// second request.
		if (firstResume) {
			firstResume = false;
			return;
		}
		// A unit chosen earlier wins over the building: for example, with dyhdzbm set,
		// loadDetail(null) sends dyhdzbm instead of dzbm.
		if (dyhdzbm != null && !"".equals(dyhdzbm)) {
			loadDetail(null);
		} else {
			loadDetail(dzbm);
		}
	}

	/**
	 * 请求楼栋室总户
	 * 
	 * @param dzbm
	 */
	final void loadDetail(String dzbm) {
		MyApp.showLoading(LpbDetailActivity.this);
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		// A non-null argument is sent as dzbm. A null argument falls back to the dyhdzbm field,
		// and if that is also empty the loading indicator is hidden and no request is sent.
		if (dzbm != null) {
			params.put("dzbm", dzbm);
		} else {
			if (dyhdzbm == null || "".equals(dyhdzbm)) {
				MyApp.hideLoading();
				return;
			}
			params.put("dyhdzbm", dyhdzbm);
		}
		String url = AppConfig.URL + "mobile/xqbj/queryLpbksh.do?";
		// The request is asynchronous; the handler receives this activity so that it can act on
		// the result.
		MyApp.httpClient.post(url, params, new LoadDetailResponseHandler(this));
	}

	/**
	 * 刷新楼层信息是否显示
	 */
	final void updateFloorVisibility(List<LpbFws> louCengItems,
			List<LpbFws> diXiaItems, List<LpbFws> mentoufangItems) {

		// Tabs are only ever made visible here, never hidden, so a tab shown after one load stays
		// visible after a later load that has no items for it.
		if (louCengItems != null && louCengItems.size() > 0) {
			loucengView.setVisibility(View.VISIBLE);
		}
		if (diXiaItems != null && diXiaItems.size() > 0) {
			dixiaView.setVisibility(View.VISIBLE);
		}

		if (mentoufangItems != null && mentoufangItems.size() > 0) {
			mentoufangView.setVisibility(View.VISIBLE);
		}

		// The default tab goes to the first non-empty group in the order floors, underground,
		// storefront. If all three are empty, type keeps its previous value.
		if (louCengItems != null && louCengItems.size() > 0) {
			type = 1; // 1楼层 0门头房 -1地下
		} else if (diXiaItems != null && diXiaItems.size() > 0) {
			type = -1;
		} else if (mentoufangItems != null && mentoufangItems.size() > 0) {
			type = 0;
		}

	}

	/**
	 * The three room groups refreshFwList chooses from, plus the unit list. Whichever group
	 * matches type must be non-null when refreshFwList runs, because List.addAll throws
	 * NullPointerException on null.
	 */
	List<LpbFws> louCengItems;
	List<LpbFws> diXiaItems;
	List<LpbFws> mentoufangItems;
	List<LpbDyBean> dyBeans;

	/**
	 * 根据单元数量动态添加textview
	 */
	final void buildDyButtons(List<LpbDyBean> buildDyBean) {
		if (buildDyBean != null) {
			// Builds one unit button per bean, showing bmjc and tagged with that unit's dyhdzbm,
			// and keeps the buttons in a fresh dyViews list so that reset can restyle them.
			dyViews = new ArrayList<TextView>();

			for (LpbDyBean bean : buildDyBean) {
				// 添加单元按钮
				TextView dyButton = new TextView(LpbDetailActivity.this);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.CENTER;
				layoutParams.setMargins(0, 0, 20, 0);
				dyButton.setLayoutParams(layoutParams);
				dyButton.setText(bean.getBmjc());
				dyButton.setTag(bean.getDyhdzbm());
				dyButton.setBackgroundResource(R.drawable.dy_focused_false);
				dyButton.setTextColor(getResources()
						.getColor(android.R.color.black));

				final String dyhdzbm_temp = bean.getDyhdzbm();
				// All unit buttons share the same kind of click listener built on this activity;
				// the unit is identified by the view's tag set above.
				dyButton.setOnClickListener(new LpbDetailTagClickListener(this));
				dyLayout.addView(dyButton);
				dyViews.add(dyButton);
			}
			// The first child of dyLayout gets the selected style (white text on dy_focused_true)
			// so that one unit appears chosen by default.
			TextView textView_temp = (TextView) dyLayout.getChildAt(0);
			// 设置默认的tag
			if (textView_temp != null) {
				textView_temp.setBackgroundResource(R.drawable.dy_focused_true);
				textView_temp.setTextColor(getResources().getColor(
						android.R.color.white));
			}
		}
	}

	/**
	 * 刷新列表
	 */
	final void refreshFwList() {
		// Clearing first means a type with no case leaves an empty grid. Only the chosen tab gets
		// the lpb_louceng_select_true underline; the other two get the false one.
		list.clear();
		switch (type) {
		case 1:// 楼层
			list.addAll(louCengItems);
			setBottomDrawable(loucengView, R.drawable.lpb_louceng_select_true);
			setBottomDrawable(dixiaView, R.drawable.lpb_louceng_select_false);
			setBottomDrawable(mentoufangView, R.drawable.lpb_louceng_select_false);
			break;

		case -1:// 地下
			list.addAll(diXiaItems);
			setBottomDrawable(loucengView, R.drawable.lpb_louceng_select_false);
			setBottomDrawable(dixiaView, R.drawable.lpb_louceng_select_true);
			setBottomDrawable(mentoufangView, R.drawable.lpb_louceng_select_false);

			break;

		case 0:// 门头房
			list.addAll(mentoufangItems);
			setBottomDrawable(loucengView, R.drawable.lpb_louceng_select_false);
			setBottomDrawable(dixiaView, R.drawable.lpb_louceng_select_false);
			setBottomDrawable(mentoufangView, R.drawable.lpb_louceng_select_true);
			break;
		}

		// The adapter is told the current type as well as given the new rows, then redrawn.
		fwAdapter.setType(type);
		fwAdapter.notifyDataSetChanged();
	}

	/**
	 * 重置单元选择状态
	 */
	final void reset() {
		// Sets every unit button to the unselected look. dyViews is only created by
		// buildDyButtons, so calling this before that throws NullPointerException.
		for (TextView tv : dyViews) {
			tv.setBackgroundResource(R.drawable.dy_tv_bg);
			tv.setTextColor(getResources().getColor(android.R.color.black));
		}
	}

	List<TextView> dyViews;

}
