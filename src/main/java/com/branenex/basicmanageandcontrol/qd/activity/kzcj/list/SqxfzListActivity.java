/*
 * Shows a paged list of records that the user can pull down to refresh or pull up to load more,
 * fetched from the server one page at a time. The query can be narrowed by a search key and, when
 * the data source is "gr", by the logged-in user's code. initLayout settles the source and creates
 * dataList, initViews hands that same list to the adapter and requests page 1, and initListeners
 * then wires the click handlers. The three must run in that order, because each one reads fields
 * the one before it sets. Each listener and the response handler is built with this activity, so
 * they reach the package-private paging fields through it.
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
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.SqxfzBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class SqxfzListActivity extends BaseActivity {

	/**
	 * 返回按钮
	 */
	private ImageButton backButton;
	/**
	 * 标题
	 */
	private TextView titleText;
	/**
	 * 列表控件
	 */
	SwipeMenuListView listView;

	/**
	 * 新增按钮
	 */
	private Button rightButton;

	/**
	 * An empty string means no search filter. Any other value is encoded into the request URL by
	 * requestList.
	 */
	String searchKey = "";

	private TextView searchText;

	TextView dzxxText;

	/**
	 * currentPage is reset to 1 by onResume and stepped back by loadData after an offline failure.
	 * canLoad decides whether loadData sends a request at all.
	 */
	int currentPage = 1;
	int loadMode = 0;
	int rowsPerPage = 20;
	boolean canLoad = true;

	/**
	 * One drawable serves as the loading, empty-URI and failure image. Images are cached in memory
	 * and on disk and decoded as RGB_565, which uses 2 bytes per pixel instead of ARGB_8888's 4.
	 */
	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.shequxiaofang)
				.showImageForEmptyUri(R.drawable.shequxiaofang)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.shequxiaofang).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	// 数据列表
	ArrayList<SqxfzBean> dataList = null;
	/**
	 * Built in initViews over dataList itself, so clearing dataList and notifying the adapter
	 * empties the visible list.
	 */
	BaseViewHolderAdapter<SqxfzBean> adapter;

	/**
	 * The parameters shadow the fields of the same names, so the page sent is the argument, not
	 * the currentPage field. Filters go into the URL text, while page, page size and user go into
	 * RequestParams.
	 */
	private void requestList(int currentPage, int rowsPerPage) {

		MyApp.showLoading(SqxfzListActivity.this);
		JSONObject obj = new JSONObject();

		RequestParams params = new RequestParams();
		params.put("curPageNum", currentPage);
		params.put("rowOfPage", rowsPerPage);

		// 请求参数
		try {
			// If encoding fails, the exception is only printed and the request goes out without
			// userId.
			params.put("userId",
					URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		String url = AppConfig.URL + "mobile/collectionManage/getSqxfzList.do?";
		if (!searchKey.equals("")) {
			try {
				// The key is encoded twice, so "a b" becomes "a+b" and then "a%2Bb".
				url += "searchKey=" + URLEncoder.encode(URLEncoder.encode(searchKey, "utf-8"), "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// cjzh takes a leading "&" only after a search key. With no key it is the first query
			// item, giving "getSqxfzList.do?cjzh=" followed by the login code.
			if(source != null && source.equals("gr"))
				url += "&cjzh="+MyApp.getValue("logincode");
		} else if(source != null && source.equals("gr"))
			url += "cjzh="+MyApp.getValue("logincode");

		// The response comes back through a handler built with this activity and the page that was
		// requested.
		MyApp.httpClient.get(url, params,
				new SqxfzListResponseHandler(this, currentPage));

	}

	/**
	 * Because it is static, there is one value for all instances, and it can be set without a
	 * reference to the activity. Any nonzero value makes the next onResume reload from page 1.
	 */
	public static int refreshFlag = 0;

	String source;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,
				R.layout.commonlistview_refreshandloadmore_dog,
				"SqxfzListActivity", "小助手"));
		dataList = new ArrayList<SqxfzBean>();
		refreshFlag = 0;
		
		// A "source" intent extra takes priority. Otherwise the stored "sqxfzsource" is used, and
		// if that is null, empty or the text "null", "gr" is stored and read back so later
		// launches reuse it.
		source = getIntent().getStringExtra("source");
		if(source == null)
		{
			if(MyApp.getValue("sqxfzsource")==null||MyApp.getValue("sqxfzsource").equals("")||MyApp.getValue("sqxfzsource").equals("null"))
			{
				MyApp.putValue("sqxfzsource", "gr");
				source = MyApp.getValue("sqxfzsource");
			}
			else
				source = MyApp.getValue("sqxfzsource");
		}
	}

	DisplayImageOptions imageOptions;
	TextView changeText;

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		rightButton = (Button) findViewById(R.id.right_Btn);
		searchText = (TextView) this.findViewById(R.id.search);
		dzxxText = (TextView) this.findViewById(R.id.dzxx);

		titleText.setText("社区消防站信息");
		changeText = (TextView) this.findViewById(R.id.head_change);
		// Only "gr" and "pcs" change the label. Any other value leaves the layout's text as it is.
		if (source.equals("gr"))
			changeText.setText("个人数据");
		else if (source.equals("pcs"))
			changeText.setText("责任区数据");
		rightButton.setText("新增");
		// The listener is attached, but the button stays hidden, so the add action can't be
		// reached through it.
		rightButton.setVisibility(View.GONE);
		rightButton.setOnClickListener(new SqxfzAddClickListener(this));
		listView = (SwipeMenuListView) findViewById(R.id.mylist);

		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView()
				.setHeaderProgressBarDrawable(
						SqxfzListActivity.this.getResources().getDrawable(
								R.drawable.progress_circular));
		listView.getHeaderView()
				.setHeaderArrowDrawable(
						SqxfzListActivity.this.getResources().getDrawable(
								R.drawable.arrow));
		listView.getFooterView()
				.setFooterProgressBarDrawable(
						SqxfzListActivity.this.getResources().getDrawable(
								R.drawable.progress_circular));
		// dataList must already exist from initLayout. Otherwise the adapter would be given null.
		adapter = new SqxfzListAdapter(SqxfzListActivity.this, context,
				dataList, R.layout.sqxfz_item);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new SqxfzRefreshListener(this));
		// Page 1 is requested as soon as the views exist, which is before initListeners builds
		// imageOptions.
		loadData(1, rowsPerPage);
	}

	@Override
	public void initListeners() {
		initImageOptions(context);
		changeText.setOnClickListener(new SqxfzSourceClickListener(this));
		searchText.setOnClickListener(new SqxfzSearchClickListener(this));
		backButton.setOnClickListener(new SqxfzBackClickListener(this));
		listView.setOnItemClickListener(new SqxfzItemClickListener(this));
	}

	@Override
	protected void onResume() {
		// loadMode is set to 1 before loadData, so an offline failure here does not decrement
		// currentPage. currentPage is set back to 1 only after the call.
		if (refreshFlag != 0) {
			dataList.clear();
			adapter.notifyDataSetChanged();
			refreshFlag = 0;
			canLoad = true;
			loadMode = 1;
			loadData(1, rowsPerPage);
			currentPage = 1;
		}
		super.onResume();
	}

	public void loadData(int page, int rowsPerPage) {
		// When offline, currentPage is stepped back only if loadMode is 0 and it equals the
		// requested page. For example, currentPage 3 with page 3 gives 2, while page 2 leaves it
		// at 3. Both spinners are then stopped so the list is not left waiting.
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(SqxfzListActivity.this, "网络异常，请检查网络！",
					Toast.LENGTH_SHORT).show();

			if (loadMode == 0 && currentPage == page) {
				currentPage--;
			}
			adapter.notifyDataSetChanged();
			listView.stopLoadMore();
			listView.stopRefresh();
		} else {
			// load data from server
			if (canLoad == false) {
				// With canLoad false, no request is sent and the header and footer spinners are
				// simply stopped.
				adapter.notifyDataSetChanged();
				listView.stopLoadMore();
				listView.stopRefresh();
			} else {
				requestList(page, rowsPerPage);
			}
		}
	}

}
