/*
 * Shows a paged, pull-to-refresh list read from mobile/wp/getAtmList.do, with a
 * personal/responsibility-area source toggle, a search text and an optional dzbm filter from the
 * intent. The source is chosen in initLayout, the views, adapter and first page request are set up
 * in initViews, and the listeners follow in initListeners. Paging, refresh and forced reloads all
 * pass through loadPage, which gives up early when offline or when hasMore is false, and otherwise
 * calls requestList to build the query and send the GET. Setting the static reloadFlag to nonzero
 * makes the next onResume start again from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.AtmBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AtmListActivity extends BaseActivity {
	private TextView searchView;
	TextView changeView, addressView;
	private ImageButton backButton;
	SwipeMenuListView listView;
	private TextView titleView;
	String searchText = "", sourceType;
	/**
	 * Shared across all instances; initLayout clears it and onResume consumes it, resetting it to
	 * 0 after triggering the reload.
	 */
	public static int reloadFlag = 0;
	private Button addButton;
	BaseViewHolderAdapter<AtmBean> adapter;
	String dzbm,dzmc;
	ArrayList<AtmBean> dataList = null;
	int pageNum = 1, loadState = 0, pageSize = 20;
	/**
	 * Once cleared, loadPage stops issuing requests until onResume sets it back to true.
	 */
	boolean hasMore = true;
	DisplayImageOptions imageOptions;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.commonlistview_refreshandloadmore_dog,  "AtmListActivity", "小助手"));
		dataList = new ArrayList<AtmBean>();
		reloadFlag = 0;
		sourceType = this.getIntent().getStringExtra("source");
		if (sourceType == null) {
			// The saved atmsource setting is used only when it is non-null, non-empty and not the
			// text "null"; otherwise "gr" is stored and read back as the default.
			if (MyApp.getSetting("atmsource") != null && !MyApp.getSetting("atmsource").equals("") && !MyApp.getSetting("atmsource").equals("null"))
				sourceType = MyApp.getSetting("atmsource");
			else {
				MyApp.saveSetting("atmsource", "gr");
				sourceType = MyApp.getSetting("atmsource");
			}
		}
		dzbm = this.getIntent().getStringExtra("dzbm");
		dzmc = this.getIntent().getStringExtra("dzmc");

	}

	@Override
	public void initViews() {
		// 添加控件引用
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		addButton = (Button) findViewById(R.id.right_Btn);
		searchView = (TextView) findViewById(R.id.search);
		addressView = (TextView) findViewById(R.id.dzxx);

		titleView.setText("取款机信息");

		changeView = (TextView) findViewById(R.id.head_change);
		if (sourceType.equals("gr"))
			changeView.setText("个人数据");
		else if (sourceType.equals("pcs"))
			changeView.setText("责任区数据");

		addButton.setText("新增");
		addButton.setVisibility(View.VISIBLE);
		// The same listener objects receive this activity, so they can reach its package-private
		// fields such as searchText and sourceType.
		addButton.setOnClickListener(new AtmAddClickListener(this));

		// 绑定监听
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		// dataList is passed by reference, so the list cleared in onResume is the same one the
		// adapter draws.
		adapter = new AtmListAdapter(AtmListActivity.this, context, dataList, R.layout.atm_item);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new AtmRefreshListener(this));

		// 加载信息
		loadPage(1, pageSize);
	}

	@Override
	public void initListeners() {
		initImageOptions(context);
		// 绑定监听
		changeView.setOnClickListener(new AtmSourceToggleListener(this));
		searchView.setOnClickListener(new AtmSearchClickListener(this));
		backButton.setOnClickListener(new AtmBackClickListener(this));
		listView.setOnItemClickListener(new AtmItemClickListener(this));
	}

	@Override
	protected void onResume() {
		if (reloadFlag != 0) {
			dataList.clear();
			adapter.notifyDataSetChanged();
			reloadFlag = 0;
			hasMore = true;
			// Marks this as a forced reload so that loadPage's offline branch leaves pageNum
			// alone; pageNum is reset to 1 only after loadPage returns.
			loadState = 1;
			loadPage(1, pageSize);
			pageNum = 1;
		}
		super.onResume();
	}

	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.atm).showImageForEmptyUri(R.drawable.atm)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.atm).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public void loadPage(int pageNum, int pageSize) {
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(AtmListActivity.this, "网络异常，请检查网络！",Toast.LENGTH_SHORT).show();
			// Only a paging request (loadState 0) whose page matches the field is rolled back:
			// requesting page 4 offline with the field at 4 leaves it at 3.
			if (loadState == 0 && this.pageNum == pageNum) {
				this.pageNum--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		} else {
			// With no more data the spinner states are cleared without any network call.
			if (!hasMore) {
				adapter.notifyDataSetChanged();
				listView.stopRefresh();
				listView.stopLoadMore();
				return;
			}
		}
		requestList(pageNum, pageSize);
	}

	private void requestList(int pageNum, int pageSize) {
		MyApp.showLoading(AtmListActivity.this);
		JSONObject json = new JSONObject();
		try {
			// searchText is URL-encoded before being stored in the JSON object, which is later
			// sent as the single queryCon parameter.
			if (!searchText.equals(""))
				json.put("searchKey", URLEncoder.encode(searchText, "utf-8"));
			// The cjzh entry restricts results to the logged-in code only for the "gr" source.
			if (sourceType != null && sourceType.equals("gr"))
				json.put("cjzh", MyApp.getSetting("logincode"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", pageSize);
		try {
			// userId is always sent, URL-encoded from the stored login code, independent of the
			// source.
			params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"),"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// dzbm is added only when the intent supplied one.
		if (dzbm != null)
			params.put("dzbm", dzbm);
		params.put("queryCon", json.toString());
		MyApp.httpClient.get(AppConfig.URL + "mobile/wp/getAtmList.do?", params,new AtmListResponseHandler(AtmListActivity.this, pageNum));
	}
}
