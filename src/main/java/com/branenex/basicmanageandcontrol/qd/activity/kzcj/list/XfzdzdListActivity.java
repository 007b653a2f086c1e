/*
 * Shows a paged, pull-to-refresh list of XfzddwBean records from the getXfzdzdList endpoint, with
 * a scope toggle, a search action and a hidden add button. initLayout resolves sourceType from the
 * intent or the "xfzdzdsource" preference, and initViews labels the toggle, wires the adapter and
 * asks for page 1. loadPage checks the network and hasMore, then fetchPage builds the URL from
 * searchKey and, for source "gr", the login code as cjzh, with paging and userId sent through
 * RequestParams. A nonzero static reloadFlag makes the next onResume clear the list and start
 * again from page 1.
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

public class XfzdzdListActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton;
	SwipeMenuListView listView;
	TextView switchView;
	BaseViewHolderAdapter<XfzddwBean> adapter;
	/**
	 * An empty string means no search; only a non-empty value is added to the URL.
	 */
	String searchKey = "";
	TextView addressView;
	int pageNum = 1;
	private TextView searchView;
	/**
	 * Static, so it can be set without a reference to this instance; onResume reloads when the
	 * value is nonzero and then sets it back to 0.
	 */
	public static int reloadFlag = 0;
	int refreshMode = 0;
	int rowsPerPage = 20;
	boolean hasMore = true;
	ArrayList<XfzddwBean> dataList = null;
	DisplayImageOptions imageOptions;
	String sourceType;

	/**
	 * The same drawable is shown while loading, for an empty URI and on failure, and images are
	 * cached in memory and on disk as RGB_565, which uses 2 bytes per pixel.
	 */
	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.xfzdzd).showImageForEmptyUri(R.drawable.xfzdzd)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.xfzdzd)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,
				R.layout.commonlistview_refreshandloadmore_dog,
				"XfzdzdListActivity", "小助手"));
		dataList = new ArrayList<XfzddwBean>();
		reloadFlag = 0;
		// The "source" extra has priority; otherwise the "xfzdzdsource" preference is used unless
		// it is null, empty or the text "null", in which case "gr" is stored and read back.
		// Example: an empty preference becomes "gr".
		sourceType = getIntent().getStringExtra("source");
		if (sourceType == null) {

			if (MyApp.getPreference("xfzdzdsource") != null
					&& !MyApp.getPreference("xfzdzdsource").equals("")
					&& !MyApp.getPreference("xfzdzdsource").equals("null")) {
				sourceType = MyApp.getPreference("xfzdzdsource");

			} else {
				MyApp.setPreference("xfzdzdsource", "gr");
				sourceType = MyApp.getPreference("xfzdzdsource");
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

		titleView.setText("消防中队驻地信息");
		switchView = (TextView) findViewById(R.id.head_change);
		// This relies on initLayout having set sourceType; only "gr" and "pcs" change the label,
		// and any other value leaves the layout's text.
		if (sourceType.equals("gr")) {
			switchView.setText("个人数据");
		} else if (sourceType.equals("pcs")) {
			switchView.setText("责任区数据");
		}
		rightButton.setText("新增");
		// The button is hidden, yet its listener is attached, so making it visible is enough to
		// wire it up.
		rightButton.setVisibility(View.GONE);
		rightButton.setOnClickListener(new XfzdzdAddClickListener(this));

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
		adapter = new XfzdzdListAdapter(this, context, dataList,
				R.layout.xfzdzd_item);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new XfzdzdRefreshListener(this));
		// This runs after setAdapter, because the early-return paths of loadPage call
		// adapter.notifyDataSetChanged.
		loadPage(1, rowsPerPage);
	}

	@Override
	public void initListeners() {
		initImageOptions(context);
		switchView.setOnClickListener(new XfzdzdScopeToggleListener(this));

		searchView.setOnClickListener(new XfzdzdSearchListener(this));


		backButton.setOnClickListener(new XfzdzdBackListener(this));
		listView.setOnItemClickListener(new XfzdzdItemClickListener(
				this));
	}

	@Override
	protected void onResume() {
		if (reloadFlag != 0) {
			dataList.clear();
			adapter.notifyDataSetChanged();
			reloadFlag = 0;
			// Setting hasMore to true before loadPage stops it from returning early, and
			// refreshMode 1 stops an offline failure from lowering pageNum.
			hasMore = true;
			refreshMode = 1;
			loadPage(1, rowsPerPage);
			pageNum = 1;
		}
		super.onResume();
	}

	private void fetchPage(final int pageNum, final int rowsPerPage) {
		MyApp.showProgress(this);
		String url = AppConfig.URL + "mobile/collectionManage/getXfzdzdList.do?";
		// The first pair follows the "?" that url already ends with, so it takes no "&". Example:
		// search key "x y" with source "gr" gives "searchKey=x%2By&cjzh=" plus the login code,
		// since the first encoding makes "x+y" and the second makes "%2B"; no search key with "gr"
		// gives "cjzh=" plus the login code.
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
		// UTF-8 is always present in Java, so this catch is not expected to run; if it did, the
		// request would go without userId.
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"),
							"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.get(url, params,
				new XfzdzdListResponseHandler(this, pageNum));
	}

	public void loadPage(final int pageNum, final int rowsPerPage) {

		// The parameter shadows the field, so this.pageNum is the counter. When offline, a
		// load-more (refreshMode 0) for the current page lowers it by one so the next pull retries
		// that page; a refresh leaves it unchanged.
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

		// When no pages remain, no request is sent; the list is redrawn and both the refresh and
		// load-more indicators are stopped.
		if (hasMore == false) {
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}

		fetchPage(pageNum, rowsPerPage);
	}

}
