/*
 * Shows a paged, pull-to-refresh list fetched from mobile/wp/getGzqjList.do, optionally filtered
 * by a dzbm value and a search text, with a header toggle between personal and responsibility-area
 * data. initLayout resolves the source and dzbm from the intent, initViews binds the adapter to
 * the shared dataList and requests page 1, and initListeners attaches the click handlers. Every
 * load goes through loadPage, which checks connectivity and hasMore before requestList sends the
 * GET. The static reloadFlag lets other code force a full reload on the next onResume.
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
import com.branenex.basicmanageandcontrol.qd.bean.ApparatusBean;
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

public class ApparatusListActivity extends BaseActivity {
	private TextView searchView;
	TextView changeView, addressView;
	private ImageButton backButton;
	SwipeMenuListView listView;
	private TextView titleView;
	String searchText = "", sourceType;
	/**
	 * Static so other code can request a reload without a reference to this activity; any nonzero
	 * value makes onResume clear the list and fetch page 1 again.
	 */
	public static int reloadFlag = 0;
	private Button addButton;
	BaseViewHolderAdapter<ApparatusBean> adapter;
	String dzbm, dzmc;
	ArrayList<ApparatusBean> dataList = null;
	/**
	 * pageNum is the page last requested while paging, loadState 1 marks a forced reload from
	 * onResume (0 is normal paging), and pageSize is sent as rowOfPage.
	 */
	int pageNum = 1, loadState = 0, pageSize = 20;
	boolean hasMore = true;
	DisplayImageOptions imageOptions;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,
				R.layout.commonlistview_refreshandloadmore_dog,
				"ApparatusListActivity", "小助手"));
		dataList = new ArrayList<ApparatusBean>();
		reloadFlag = 0;
		// An explicit "source" extra wins; otherwise the saved gzqjsource setting is used, and a
		// null, empty or literal "null" setting is replaced by "gr" and saved, so later launches
		// start from it.
		sourceType = this.getIntent().getStringExtra("source");
		if (sourceType == null) {
			if (MyApp.getSetting("gzqjsource") != null && !MyApp.getSetting("gzqjsource").equals("") && !MyApp.getSetting("gzqjsource").equals("null"))
				sourceType = MyApp.getSetting("gzqjsource");
			else {
				MyApp.saveSetting("gzqjsource", "gr");
				sourceType = MyApp.getSetting("gzqjsource");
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

		titleView.setText("管制器具信息");

		changeView = (TextView) findViewById(R.id.head_change);
		// Only "gr" and "pcs" get a label; any other value keeps the layout's default text.
		if (sourceType.equals("gr"))
			changeView.setText("个人数据");
		else if (sourceType.equals("pcs"))
			changeView.setText("责任区数据");

		addButton.setText("新增");
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(new ApparatusAddClickListener(this));

		// 绑定监听
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		// The adapter holds this same dataList instance, so rows change by editing the list and
		// calling notifyDataSetChanged.
		adapter = new ApparatusListAdapter(ApparatusListActivity.this, context, dataList, R.layout.apparatus_iteam);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new ApparatusListPagingListener(this));

		// 加载信息
		loadPage(1, pageSize);
	}

	@Override
	public void initListeners() {
		initImageOptions(context);
		// 绑定监听
		changeView.setOnClickListener(new ApparatusSourceToggleListener(this));
		searchView.setOnClickListener(new ApparatusSearchClickListener(this));
		backButton.setOnClickListener(new ApparatusBackClickListener(this));
		listView.setOnItemClickListener(new ApparatusItemClickListener(this));
	}

	@Override
	protected void onResume() {
		if (reloadFlag != 0) {
			dataList.clear();
			adapter.notifyDataSetChanged();
			reloadFlag = 0;
			hasMore = true;
			// loadState is set to 1 before loading so that an offline failure in loadPage does not
			// decrement pageNum; pageNum is set back to 1 only after the call.
			loadState = 1;
			loadPage(1, pageSize);
			pageNum = 1;
		}
		super.onResume();
	}

	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.gzdj).showImageForEmptyUri(R.drawable.gzdj)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.gzdj).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * The pageNum parameter shadows the field. With no network and loadState 0, a field advanced
	 * to 3 for a request of page 3 drops back to 2, so the next load-more asks for page 3 again.
	 */
	public void loadPage(int pageNum, int pageSize) {
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(ApparatusListActivity.this, "网络异常，请检查网络！",Toast.LENGTH_SHORT).show();
			if (loadState == 0 && this.pageNum == pageNum) {
				this.pageNum--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		} else {
			// Once hasMore is false, no request is made; the indicators are only stopped so the
			// header and footer do not stay busy.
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
		MyApp.showLoading(ApparatusListActivity.this);
		JSONObject json = new JSONObject();
		try {
			// The search key is URL-encoded and then nested inside the JSON that is sent as
			// queryCon; an empty searchText adds no key.
			if (!searchText.equals(""))
				json.put("searchKey", URLEncoder.encode(searchText, "utf-8"));
			// cjzh limits results to the logged-in code only for "gr", so a "pcs" query carries no
			// such limit.
			if (sourceType != null && sourceType.equals("gr"))
				json.put("cjzh", MyApp.getSetting("logincode"));
		} catch (JSONException e1) {
			// On an encoding or JSON error the stack trace is only printed and the request is
			// still sent with whatever keys were added.
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", pageSize);
		try {
			params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"),"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		if (dzbm != null)
			params.put("dzbm", dzbm);
		params.put("queryCon", json.toString());
		MyApp.httpClient.get(AppConfig.URL + "mobile/wp/getGzqjList.do?", params,new ApparatusListResponseHandler(ApparatusListActivity.this, pageNum));
	}
}
