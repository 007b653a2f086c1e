/*
 * Lists the children of one address code for the row named by the "flag" extra (street, door
 * number, building, unit or room), with pull-to-refresh, load-more paging and a search box.
 * initLayout reads the parent code, plus the code type for streets and the station code for door
 * numbers. initViews sets the title, builds the list and loads page 1 with the current search
 * text. loadData guards each load, and fetchPage builds the request, whose reply goes to
 * AddressQueryHandler with the page number and search text.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaNewBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.util.ArrayList;

public class AddressFinderzc extends BaseActivity {
	SwipeMenuListView listView;
	ArrayList<XingzhengquhuaNewBean> itemList;

	private TextView titleView;


	EditText searchEdit;
	AddressAdapter adapter;
	String flag;
    private String code;
    private String pcsCode;
    private int category;
	private String type;
	/**
	 * pageNum, rowOffset and hasMore are the paging state that loadData checks; pageSize is the
	 * row count used for the first load.
	 */
	int pageNum = 1;
	int rowOffset = 0;
	int pageSize = 20;

	boolean hasMore = true;
	@Override
	public void initLayout() {
		setContentView(R.layout.activity_addressfinderbzxx);
		Bundle extras = getIntent().getExtras();
		flag = extras.getString("flag");
		code = extras.getString("code");
		category = extras.getInt("category");
		if (flag != null && flag.equals("jlx")) {
			type = extras.getString("type");
		}
		if (flag != null && flag.equals("mph")) {
			pcsCode = extras.getString("codepcs");
		}
	}

	@Override
	public void initViews() {
		titleView = (TextView) findViewById(R.id.tv);
		if (flag != null && flag.equals("jlx")) {
			titleView.setText("街路巷");
			findViewById(R.id.lay_search).setVisibility(View.VISIBLE);
		} else if (flag != null && flag.equals("mph")) {
			titleView.setText("门楼牌号");
			findViewById(R.id.lay_search).setVisibility(View.VISIBLE);
		} else if (flag != null && flag.equals("lph")) {
			titleView.setText("楼牌号:");
			findViewById(R.id.lay_search).setVisibility(View.VISIBLE);
		} else if (flag != null && flag.equals("dyh")) {
			titleView.setText("单元号:");
			findViewById(R.id.lay_search).setVisibility(View.VISIBLE);
		} else if (flag != null && flag.equals("fjh")) {
			titleView.setText("房间号:");
			findViewById(R.id.lay_search).setVisibility(View.VISIBLE);
		} else {
			titleView.setText("  ");
		}
		searchEdit = (EditText) findViewById(R.id.dzxx);
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				this.getResources().getDrawable(R.drawable.arrow));

		listView.getBackground().setAlpha(80);
		listView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		itemList = new ArrayList<XingzhengquhuaNewBean>();
		adapter = new AddressAdapter(this, itemList, "xzqh");
		listView.setAdapter(adapter);

		listView.setAbOnListViewListener(new AddressFinderPullListener(this));

		loadData(1, pageSize, String.valueOf(searchEdit.getText()));
	}

	@Override
	public void initListeners() {
		searchEdit.addTextChangedListener(new MqgAddClickListener(this));
		listView.getBackground().setAlpha(80);
		listView.setOnItemClickListener(new AddressItemClickListener(this));
	}


	/**
	 * 加载数据
	 */
	public void loadData(int curPageNum, int rowOfPage, String vagueName) {
		// Without a network the load is dropped and the pull indicators are stopped. If this was
		// the current page and no rows were offset, pageNum steps back so the same page is
		// requested next time; for example, pageNum 3 with curPageNum 3 becomes 2.
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			adapter.notifyDataSetChanged();
			if (rowOffset == 0 && pageNum == curPageNum) {
				pageNum--;
			}
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}

		// Once hasMore is false no request is sent; the indicators are stopped so the list does
		// not keep spinning.
		if (!hasMore) {
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		fetchPage(curPageNum, rowOfPage, vagueName);
	}

	/**
	 * Always sends curPageNum and rowOfPage, then adds the parent code and search text under names
	 * that depend on flag. Streets filter by station code ("pcsdm") or by "zrqdm", according to
	 * type. Door numbers send the street code and the station code. Building, unit and room all
	 * query the same building list by door-number code and differ only in the name of the search
	 * parameter.
	 */
	protected void fetchPage(int curPageNum, int rowOfPage, String vagueName) {
		String url = null;
		RequestParams params = new RequestParams();
		params.put("curPageNum", curPageNum);
		params.put("rowOfPage", rowOfPage);

		if (flag != null && flag.equals("jlx")) {
			if (type != null && type.equals("pcs")) {
				params.put("pcsdm", code);
				params.put("dzmc", vagueName);
			} else if (type != null && type.equals("zrq")) {
				params.put("zrqdm", code);
				params.put("dzmc", vagueName);
			}
			url = "mobile/dz/getJlxListByXzq.do?";
		} else if (flag != null && flag.equals("mph")) {
			params.put("jlxCode", code);
			params.put("pcsdm", pcsCode);
			params.put("mphSearch", vagueName);
			url = "mobile/dz/getMphList.do?";
		} else if (flag != null && flag.equals("lph")) {
			params.put("mphCode", code);
			params.put("lphSearch", vagueName);
			url = "mobile/dz/getLhList.do?";
		} else if (flag != null && flag.equals("dyh")) {
			params.put("mphCode", code);
			params.put("dyhSearch", vagueName);
			url = "mobile/dz/getLhList.do?";
		} else if (flag != null && flag.equals("fjh")) {
			params.put("mphCode", code);
			params.put("fjhSearch", vagueName);
			url = "mobile/dz/getLhList.do?";
		}
		MyApp.httpClient.post(AppConfig.URL + url, params,
				new AddressQueryHandler(this, curPageNum, vagueName));
	}
	
}
