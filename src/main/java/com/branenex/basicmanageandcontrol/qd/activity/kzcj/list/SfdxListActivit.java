/*
 * Shows a paged, pull-to-refresh list of follow-up subjects fetched from sfdxList.do, with a
 * search box for name or ID number and an add button. initViews builds the list and requests page
 * 1, and initListeners wires the search, back and item click listeners. Every fetch goes through
 * loadData, which checks the network and hasMore before requestList sends the page, row count,
 * search text and user id. The reply goes to SfdxListResponseHandler with the page number, and the
 * static refreshFlag forces a full reload on the next onResume.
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
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.SfdxBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 随访对象列表
 * 
 * @ClassName:SfdxListActivit
 */
public class SfdxListActivit extends BaseActivity {

	SwipeMenuListView listView;
	BaseViewHolderAdapter<SfdxBean> adapter;
	int pageNo = 1;
	/**
	 * 0 means ordinary paging. onResume sets 1 for a full reload so that an offline failure does
	 * not decrement pageNo.
	 */
	int refreshState = 0;
	int pageSize = 20;
	/**
	 * Static, so any instance or other class can set it. A non-zero value makes onResume clear the
	 * list and reload from page 1.
	 */
	public static int refreshFlag = 0;
	/**
	 * When false, loadData sends no more requests and only stops the list indicators.
	 */
	boolean hasMore = true;
	ArrayList<SfdxBean> items = null;
	private TextView switchButton;
	private TextView searchButton;
	private Button addButton;
	private String source;
	private EditText searchEdit;
	private LinearLayout statusLayout;
	private TextView titleView;
	private ImageButton backButton;

	private DisplayImageOptions imageOptions;

	/**
	 * Uses the gcjz drawable as the loading, empty-URI and failure image. Images are cached in
	 * memory and on disk and decoded as RGB_565.
	 */
	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.gcjz).showImageForEmptyUri(R.drawable.gcjz)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.gcjz).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	private void requestList(int curPageNum, int pageNum) {
		MyApp.showProgress(SfdxListActivit.this);
		String URLMETHED = AppConfig.URL + "mobile/fy/sfdxList.do?";
		RequestParams params = new RequestParams();
		params.put("curPageNum", curPageNum);
		params.put("rowOfPage", pageNum);
		if (!searchEdit.getText().equals("")) {
			// The search box text is sent as ssxx along with the paging parameters.
			params.put("ssxx", searchEdit.getText().toString());
		}
		try {
			// userId is the saved login code, URL-encoded before it is added to the parameters.
			params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
		    e.printStackTrace();
		}
		MyApp.httpClient.get(URLMETHED, params,
				new SfdxListResponseHandler(SfdxListActivit.this, curPageNum));
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,
				R.layout.commonlistview_refreshandloadmore_search,
				"SfdxListActivit", "小助手"));
		items = new ArrayList<SfdxBean>();
		// Clears a flag left by an earlier instance, so onResume does not reload unless something
		// sets it again.
		refreshFlag = 0;
		source = this.getIntent().getStringExtra("source");
		// Without an intent extra, the zgdsource setting is used when it is neither empty nor the
		// text null. Otherwise gr is written to the setting and read back.
		if (source == null) {
			if (MyApp.getSetting("zgdsource") != null
					&& !MyApp.getSetting("zgdsource").equals("")
					&& !MyApp.getSetting("zgdsource").equals("null")) {
				source = MyApp.getSetting("zgdsource");
			} else {
				MyApp.putSetting("zgdsource", "gr");
				source = MyApp.getSetting("zgdsource");
			}
		}
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		addButton = (Button) findViewById(R.id.right_Btn);
		searchButton = (TextView) findViewById(R.id.search);
		searchEdit = (EditText) findViewById(R.id.dzxx);
		statusLayout = (LinearLayout) findViewById(R.id.czqk_layout);
		// The status filter and the source toggle from the shared layout are hidden, so this
		// screen offers only search and add.
		statusLayout.setVisibility(View.GONE);
		searchEdit.setHint("请输入姓名、身份证号");
		titleView.setText("随访对象信息");
		switchButton = (TextView) findViewById(R.id.head_change);
		switchButton.setVisibility(View.GONE);
		addButton.setText("新增");
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(new SfdxAddClickListener(this));
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView()
				.setHeaderProgressBarDrawable(
						getResources().getDrawable(
								R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView()
				.setFooterProgressBarDrawable(
						getResources().getDrawable(
								R.drawable.progress_circular));
		adapter = new SfdxListAdapter(SfdxListActivit.this, context, items,
				R.layout.sfdx_iteam);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new SfdxRefreshListener(this));
		loadData(1, pageSize);
	}

	@Override
	public void initListeners() {
		initImageOptions(context);
		searchButton.setOnClickListener(new SfdxReloadClickListener(this));
		backButton.setOnClickListener(new SfdxBackClickListener(this));
		listView.setOnItemClickListener(new SfdxItemClickListener(this));
	}

	@Override
	protected void onResume() {
		// Resets paging before reloading. hasMore must be true for loadData to send anything, and
		// refreshState 1 keeps pageNo from being rolled back.
		if (refreshFlag != 0) {
			items.clear();
			adapter.notifyDataSetChanged();
			refreshFlag = 0;
			hasMore = true;
			refreshState = 1;
			loadData(1, pageSize);
			pageNo = 1;
		}
		super.onResume();
	}

	public void loadData(int pageNum, int rowOfPage) {
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			adapter.notifyDataSetChanged();
			// Only an ordinary paging load rolls back. For example, with pageNo 2 and pageNum 2,
			// pageNo becomes 1, so the next load-more asks for page 2 again.
			if (refreshState == 0 && pageNo == pageNum) {
				pageNo--;
			}
			listView.stopRefresh();
			listView.stopLoadMore();
		} else {
			// With no more pages no request goes out, but both indicators are stopped so the list
			// leaves its loading state.
			if (!hasMore) {
				adapter.notifyDataSetChanged();
				listView.stopRefresh();
				listView.stopLoadMore();
			} else {
				requestList(pageNum, rowOfPage);
			}
		}

	}
}
