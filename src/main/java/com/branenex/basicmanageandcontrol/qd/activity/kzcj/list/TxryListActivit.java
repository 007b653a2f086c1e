/*
 * Shows a paged, pull-to-refresh list of TxryBean records for the "id" intent extra, with a search
 * box and an add button. initLayout reads the id and source, initViews builds the list and asks
 * for page 1, and loadPage checks the network and hasMore before fetchPage sends the GET. The
 * adapter and this activity share dataList, and the package-private fields pageNum, hasMore and
 * refreshMode are visible to the same-package listener and handler classes that are given this
 * activity. A nonzero static reloadFlag makes the next onResume clear the list and reload from
 * page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.branenex.basicmanageandcontrol.qd.bean.TxryBean;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class TxryListActivit extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button rightButton;
	SwipeMenuListView listView;
	private TextView switchView;
	String id;
	BaseViewHolderAdapter<TxryBean> adapter;
	int pageNum = 1;
	private TextView searchView;
	private EditText searchEdit;
	private LinearLayout statusLayout;
	/**
	 * Static, so it can be set without a reference to this instance; any nonzero value requests a
	 * reload on the next resume, and onResume sets it back to 0.
	 */
	public static int reloadFlag = 0;
	/**
	 * 0 marks a load-more request and 1 a refresh; after a network failure, loadPage rolls back
	 * pageNum only in mode 0.
	 */
	int refreshMode = 0;
	int rowsPerPage = 20;
	boolean hasMore = true;
	ArrayList<TxryBean> dataList = null;
	private DisplayImageOptions imageOptions;
	private String sourceType;

	/**
	 * One placeholder drawable covers loading, an empty URI and failure; images are cached in
	 * memory and on disk and decoded as RGB_565, which uses 2 bytes per pixel instead of the 4 of
	 * ARGB_8888.
	 */
	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.gcjz).showImageForEmptyUri(R.drawable.gcjz)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.gcjz).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,
				R.layout.commonlistview_refreshandloadmore_search,
				"TxryListActivit", "小助手"));
		id = getIntent().getStringExtra("id");
		dataList = new ArrayList<TxryBean>();
		// Resetting the shared static flag keeps a value left by an earlier instance from forcing
		// a reload on the first onResume.
		reloadFlag = 0;

		sourceType = getIntent().getStringExtra("source");

		// The "source" extra wins; otherwise the "zgdsource" preference is used unless it is null,
		// empty or the literal text "null", in which case "gr" is stored and read back. Example: a
		// stored "null" yields "gr".
		if (sourceType == null) {

			if (MyApp.getPreference("zgdsource") != null
					&& !MyApp.getPreference("zgdsource").equals("")
					&& !MyApp.getPreference("zgdsource").equals("null")) {
				sourceType = MyApp.getPreference("zgdsource");

			} else {
				MyApp.setPreference("zgdsource", "gr");
				sourceType = MyApp.getPreference("zgdsource");
			}
		}
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		rightButton = (Button) findViewById(R.id.right_Btn);

		searchView = (TextView) findViewById(R.id.search);
		searchEdit = (EditText) findViewById(R.id.dzxx);
		searchEdit.setHint("请输入姓名、身份证号");
		statusLayout = (LinearLayout) findViewById(R.id.czqk_layout);
		statusLayout.setVisibility(View.GONE);

		titleView.setText("同行人员信息");
		switchView = (TextView) findViewById(R.id.head_change);
		switchView.setVisibility(View.GONE);

		rightButton.setText("新增");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new TxryAddClickListener(this));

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
		// The adapter holds the same dataList instance, so items added to it or cleared from it
		// appear after notifyDataSetChanged.
		adapter = new TxryListAdapter(this, context, dataList,
				R.layout.txry_iteam);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new TxryRefreshListener(this));

		// This must come after setAdapter, because the early-return paths of loadPage call
		// adapter.notifyDataSetChanged.
		loadPage(1, rowsPerPage);
	}

	@Override
	public void initListeners() {
		initImageOptions(context);

		searchView.setOnClickListener(new TxryReloadClickListener(this));

		backButton.setOnClickListener(new TxryBackClickListener(this));
		listView.setOnItemClickListener(new TxryItemClickListener(this));
	}

	@Override
	protected void onResume() {
		if (reloadFlag != 0) {
			dataList.clear();
			adapter.notifyDataSetChanged();
			reloadFlag = 0;
			// hasMore must be true before loadPage, or loadPage would return at its hasMore check;
			// refreshMode 1 keeps a network failure from lowering pageNum.
			hasMore = true;
			refreshMode = 1;
			loadPage(1, rowsPerPage);
			pageNum = 1;
		}
		super.onResume();
	}

	private void fetchPage(final int pageNum, final int rowsPerPage) {
		MyApp.showProgress(this);
		String url = AppConfig.URL + "mobile/fy/txryList.do?";
		RequestParams params = new RequestParams();
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", rowsPerPage);
		params.put("id", id);

		if (!searchEdit.getText().equals("")) {
			params.put("ssxx", searchEdit.getText().toString());
		}

		// UTF-8 is supported on every Java platform, so this catch is not expected to run; if it
		// did, userId would be left out and the request still sent.
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getPreference("logincode"),
							"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		MyApp.httpClient.get(url, params, new TxryListResponseHandler(
				this, pageNum));
	}

	public void loadPage(final int pageNum, final int rowsPerPage) {

		// The parameter pageNum shadows the field, so this.pageNum is the activity's counter. When
		// offline, a load-more for the current page lowers the counter so that the next pull
		// retries that page. Example: this.pageNum 3, loadPage(3, 20) in refreshMode 0 gives 2; in
		// refreshMode 1 it stays 3.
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

		// With no more pages, no request is sent; the list is only redrawn and both the header and
		// footer indicators are stopped.
		if (hasMore == false) {
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}

		fetchPage(pageNum, rowsPerPage);
	}

}
