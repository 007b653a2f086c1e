/*
 * Shows a paged, pull-to-refresh list of rental vehicle records from mobile/wp/queryQczlClqk.do,
 * with a source toggle between personal and responsibility-area data, a search text and an
 * optional dzbm filter from the intent. initLayout picks the source from the intent or the
 * clxxsource setting, initViews builds the list with an adapter over dataList and loads page 1,
 * and initListeners wires the header, search and item clicks. loadPage guards each request against
 * no network or no remaining data, and requestList turns the current filters into query
 * parameters. A nonzero static reloadFlag makes onResume throw away the rows and reload from page
 * 1.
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
import com.branenex.basicmanageandcontrol.qd.bean.ClbhBean;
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

public class ClxxListActivity extends BaseActivity {
	private TextView searchView;
	TextView changeView, addressView;
	private ImageButton backButton;
	SwipeMenuListView listView;
	private TextView titleView;
	String searchText = "", sourceType;
	/**
	 * Written by other code to ask for a reload; read and reset to 0 in onResume, and also reset
	 * when the layout is first set up.
	 */
	public static int reloadFlag = 0;
	private Button addButton;
	BaseViewHolderAdapter<ClbhBean> adapter;
	String dzbm, dzmc;
	ArrayList<ClbhBean> dataList = null;
	/**
	 * loadState 0 means normal paging and 1 a reload from onResume; it decides whether an offline
	 * failure rolls pageNum back.
	 */
	int pageNum = 1, loadState = 0, pageSize = 20;
	/**
	 * Starts true and is set back to true on every forced reload so the first page can always be
	 * requested.
	 */
	boolean hasMore = true;
	DisplayImageOptions imageOptions;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,
				R.layout.commonlistview_refreshandloadmore_dog,
				"ClxxListActivity", "小助手"));
		dataList = new ArrayList<ClbhBean>();
		reloadFlag = 0;
		sourceType = this.getIntent().getStringExtra("source");
		if (sourceType == null) {
			// A stored value of "" or "null" counts as missing, in which case "gr" is saved and
			// then used as the source.
			if (MyApp.getSetting("clxxsource") != null && !MyApp.getSetting("clxxsource").equals("") && !MyApp.getSetting("clxxsource").equals("null"))
				sourceType = MyApp.getSetting("clxxsource");
			else {
				MyApp.saveSetting("clxxsource", "gr");
				sourceType = MyApp.getSetting("clxxsource");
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

		titleView.setText("租赁车辆信息");

		changeView = (TextView) findViewById(R.id.head_change);
		// The toggle label reflects only "gr" or "pcs"; other source values leave the text
		// unchanged.
		if (sourceType.equals("gr"))
			changeView.setText("个人数据");
		else if (sourceType.equals("pcs"))
			changeView.setText("责任区数据");

		addButton.setText("新增");
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(new ClxxRegisterClickListener(this));

		// 绑定监听
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		// The adapter is built over dataList itself, so clearing that list and notifying the
		// adapter empties the screen.
		adapter = new ClxxListAdapter(ClxxListActivity.this, context, dataList, R.layout.clxx_item);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new ClxxPullRefreshListener(this));

		// 加载信息
		loadPage(1, pageSize);
	}

	@Override
	public void initListeners() {
		initImageOptions(context);
		// 绑定监听
		changeView.setOnClickListener(new SourceToggleClickListener(this));
		searchView.setOnClickListener(new SearchClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		listView.setOnItemClickListener(new ClxxItemClickListener(this));
	}

	@Override
	protected void onResume() {
		if (reloadFlag != 0) {
			dataList.clear();
			adapter.notifyDataSetChanged();
			reloadFlag = 0;
			hasMore = true;
			// Set to 1 before calling loadPage so the offline branch does not decrement pageNum;
			// pageNum goes back to 1 only afterwards, once loadPage has returned.
			loadState = 1;
			loadPage(1, pageSize);
			pageNum = 1;
		}
		super.onResume();
	}

	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.clxx).showImageForEmptyUri(R.drawable.clxx)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.clxx).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public void loadPage(int pageNum, int pageSize) {
		// With no network only a toast is shown; a load-more's advanced page is taken back, the
		// list is redrawn and both indicators are stopped so the header and footer do not stay busy.
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(ClxxListActivity.this, "网络异常，请检查网络！",Toast.LENGTH_SHORT).show();
			if (loadState == 0 && this.pageNum == pageNum) {
				this.pageNum--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		} else {
			// When the previous response left hasMore false, the header and footer indicators are
			// stopped and no request is sent.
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
		// The loading indicator is shown before any parameters are built, so the request is sent
		// even if building the query fails.
		MyApp.showLoading(ClxxListActivity.this);
		JSONObject json = new JSONObject();
		try {
			// With an empty searchText no searchKey is sent; otherwise it is URL-encoded inside
			// the JSON passed as queryCon.
			if (!searchText.equals(""))
				json.put("searchKey", URLEncoder.encode(searchText, "utf-8"));
			// Only the "gr" source limits the query to the logged-in code through cjzh.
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
		if (dzbm != null)
			params.put("dzbm", dzbm);
		try {
			params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"),"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		if (dzbm != null)
			params.put("dzbm", dzbm);
		params.put("queryCon", json.toString());
		// The response handler is created with this activity and the requested page number.
		MyApp.httpClient.get(AppConfig.URL + "mobile/wp/queryQczlClqk.do?", params,new ClxxListResponseHandler(ClxxListActivity.this, pageNum));
	}
}
