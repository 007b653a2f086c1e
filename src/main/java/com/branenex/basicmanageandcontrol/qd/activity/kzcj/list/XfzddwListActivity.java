/*
 * Shows a paged, pull-to-refresh list of XfzddwBean records from the getXfzddwList endpoint, with
 * a scope toggle, a search action and a hidden add button. initLayout resolves sourceType from the
 * intent or the "xfzddwsource" preference, and initViews labels the toggle, builds the list and
 * asks for page 1. loadPage checks the network and hasMore before fetchPage sends the GET.
 * fetchPage writes searchKey and, for source "gr", the login code as cjzh straight into the URL,
 * while the paging values and userId go in RequestParams. A nonzero static reloadFlag makes the
 * next onResume clear the list and reload page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.XfzddwBean;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class XfzddwListActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton;
	SwipeMenuListView listView;
	TextView switchView;
	BaseViewHolderAdapter<XfzddwBean> adapter;
	/**
	 * An empty string means no search; fetchPage puts searchKey into the URL only when it is
	 * non-empty.
	 */
	String searchKey = "";
	TextView addressView;
	int pageNum = 1;
	private TextView searchView;
	/**
	 * Any nonzero value triggers a full reload on the next onResume, which then sets it back to 0.
	 */
	public static int reloadFlag = 0;
	int refreshMode = 0;
	int rowsPerPage = 20;
	boolean hasMore = true;
	ArrayList<XfzddwBean> dataList = null;
	DisplayImageOptions imageOptions;
	String sourceType;

	/**
	 * The same drawable is shown while loading, for an empty URI and on failure; RGB_565 halves
	 * the memory per pixel compared with ARGB_8888.
	 */
	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.xfzddw).showImageForEmptyUri(R.drawable.xfzddw)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.xfzddw)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,
				R.layout.commonlistview_refreshandloadmore_dog,
				"XfzddwListActivity", "小助手"));
		dataList = new ArrayList<XfzddwBean>();
		reloadFlag = 0;
		// The "source" extra wins; otherwise the "xfzddwsource" preference is used unless it is
		// null, empty or the text "null", in which case "gr" is stored and read back.
		sourceType = getIntent().getStringExtra("source");
		if (sourceType == null) {

			if (MyApp.getPreference("xfzddwsource") != null
					&& !MyApp.getPreference("xfzddwsource").equals("")
					&& !MyApp.getPreference("xfzddwsource").equals("null")) {
				sourceType = MyApp.getPreference("xfzddwsource");

			} else {
				MyApp.setPreference("xfzddwsource", "gr");
				sourceType = MyApp.getPreference("xfzddwsource");
			}

		}
	}

	@Override
	public void initViews() {

		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		rightButton = (Button) findViewById(R.id.right_Btn);

		searchView = (TextView) findViewById(R.id.search);
		addressView = (TextView) findViewById(R.id.dzxx);

		titleView.setText("消防重点单位信息");
		switchView = (TextView) findViewById(R.id.head_change);
		// sourceType is set here because initLayout ran first; "gr" and "pcs" each get their own
		// label, and any other value keeps the layout's text.
		if (sourceType.equals("gr")) {
			switchView.setText("个人数据");
		} else if (sourceType.equals("pcs")) {
			switchView.setText("责任区数据");
		}
		rightButton.setText("新增");
		// The button is hidden but still gets its click listener, so showing it needs no further
		// wiring.
		rightButton.setVisibility(View.GONE);
		rightButton.setOnClickListener(new XfzddwAddClickListener(this));

		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		// 允许上拉获取更多数据
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		adapter = new XfzddwListAdapter(this, context, dataList,
				R.layout.xfzddw_item);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new XfzddwRefreshListener(this));
		// This must come after setAdapter, because the early-return paths of loadPage notify the
		// adapter.
		loadPage(1, rowsPerPage);

	}

	@Override
	public void initListeners() {
		initImageOptions(context);
		switchView.setOnClickListener(new XfzddwSourceToggleListener(this));

		searchView.setOnClickListener(new XfzddwSearchClickListener(this));


		backButton.setOnClickListener(new XfzddwBackClickListener(this));
		listView.setOnItemClickListener(new XfzddwItemClickListener(
				this));
	}

	@Override
	protected void onResume() {
		if (reloadFlag != 0) {
			dataList.clear();
			adapter.notifyDataSetChanged();
			reloadFlag = 0;
			// hasMore is reset before loadPage so the request is not skipped; refreshMode 1 keeps
			// an offline failure from lowering pageNum.
			hasMore = true;
			refreshMode = 1;
			loadPage(1, rowsPerPage);
			pageNum = 1;
		}
		super.onResume();
	}

	private void fetchPage(final int pageNum, final int rowsPerPage) {
		MyApp.showProgress(this);
		String url = AppConfig.URL + "mobile/collectionManage/getXfzddwList.do?";
		// The url already ends in "?", so the first appended pair has no "&". Example: with no
		// search key and source "gr" the URL gets "cjzh=" plus the login code; with search key "a
		// b" it gets "searchKey=a%2Bb&cjzh=...", because the first encoding gives "a+b" and the
		// second turns "+" into "%2B". With another source and no search, nothing is appended.
		if (!searchKey.equals("")) {

			try {
				// the search key is URL-encoded twice
				url += "searchKey="
						+ URLEncoder.encode(
								URLEncoder.encode(searchKey, "utf-8"),
								"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (sourceType != null && sourceType.equals("gr")) {
				url += "&cjzh=" + MyApp.getPreference("logincode");
			}
		} else {
			if (sourceType != null && sourceType.equals("gr")) {
				url += "cjzh=" + MyApp.getPreference("logincode");
			}
		}
		RequestParams params = new RequestParams();
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", rowsPerPage);
		// UTF-8 is always available in Java, so this catch should not run; if it did, userId would
		// be left out.
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"),
							"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.get(url, params,
				new XfzddwListResponseHandler(this, pageNum));
	}

	public void loadPage(final int pageNum, final int rowsPerPage) {

		// When offline, this.pageNum (the field, not the shadowing parameter) drops by one only
		// for a load-more of the current page. Example: field 2, loadPage(2, 20), refreshMode 0
		// gives 1, so the next pull asks for page 2 again.
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			adapter.notifyDataSetChanged();
			if (refreshMode == 0 && this.pageNum == pageNum) {
				this.pageNum--;
			}
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}

		// When hasMore is false, no request is made; the list is redrawn and both pull indicators
		// are stopped.
		if (hasMore == false) {
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}

		fetchPage(pageNum, rowsPerPage);
	}

}
