/*
 * Lists parking-lot records in a list the user can pull down to refresh or pull up to load more,
 * requesting one page at a time from the server. Unlike the sibling lists, the search key and the
 * "gr" user filter travel together as one JSON string in the queryCon parameter instead of in the
 * URL. initLayout resolves the source and builds dataList, initViews binds views, shares dataList
 * with the adapter and loads page 1, and initListeners attaches the handlers. Each of these reads
 * fields the previous one set, so they must run in that order.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Context;
import android.content.Intent;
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
import com.branenex.basicmanageandcontrol.qd.bean.TccBean;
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

public class TccListActivity extends BaseActivity {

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
	 * An empty string means no search. Otherwise the key is put into queryCon.
	 */
	String searchKey = "";

	private TextView searchText;

	TextView dzxxText;

	/**
	 * onResume resets currentPage to 1, and loadData steps it back after an offline failure. When
	 * canLoad is false, loadData skips the network entirely.
	 */
	int currentPage = 1;
	int loadMode = 0;
	int rowsPerPage = 20;
	boolean canLoad = true;

	/**
	 * One drawable is used while loading, for an empty URI and on failure. Images are cached in
	 * memory and on disk at 2 bytes per pixel (RGB_565).
	 */
	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.clxx).showImageForEmptyUri(R.drawable.clxx)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.clxx).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	// 数据列表
	ArrayList<TccBean> dataList = null;
	/**
	 * Shares the dataList object, so clearing that list and notifying the adapter empties the
	 * screen.
	 */
	BaseViewHolderAdapter<TccBean> adapter;

	/**
	 * The arguments shadow the fields of the same names, so the page sent is the one passed in.
	 */
	private void requestList(int currentPage, int rowsPerPage) {
		MyApp.showLoading(TccListActivity.this);
		
		// The URL ends at "?" with no query text, because every filter goes in queryCon.
		String url = AppConfig.URL + "mobile/tccAction/getList.do?"; 
		JSONObject queryCon = new JSONObject();
		try {
			if (!searchKey.equals("")) {
				// The key is encoded once before being stored in the JSON, so "a b" is stored as
				// "a+b".
				queryCon.put("searchKey", URLEncoder.encode(searchKey, "utf-8"));
			} 
			// cjzh does not depend on the search key. With both set the object is
			// {"searchKey":"a+b","cjzh":...}, and with neither it stays {}.
			if(source != null && source.equals("gr")) {
				queryCon.put("cjzh", MyApp.getValue("logincode"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		RequestParams params = new RequestParams();
		params.put("curPageNum", currentPage);
		params.put("rowOfPage", rowsPerPage);

		// 请求参数
		try {
			// If encoding fails, the exception is printed and userId is left out.
			params.put("userId",
					URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		// Sent even when empty, as the text "{}".
		params.put("queryCon", queryCon.toString());

		// The response returns through a handler given this activity and the requested page.
		MyApp.httpClient.get(url, params,
				new TccResponseHandler(this, currentPage));

	}

	/**
	 * Static, so every instance shares one value and it can be set without an instance. Any
	 * nonzero value makes onResume reload page 1.
	 */
	public static int refreshFlag = 0;

	String source;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,
				R.layout.commonlistview_refreshandloadmore_dog,
				"TccListActivity", "小助手"));
		dataList = new ArrayList<TccBean>();
		refreshFlag = 0;
		Intent intent = getIntent();
		// An intent extra wins. Otherwise the stored "xhssource" value is used, and when that is
		// null, empty or "null", "gr" is saved and read back.
		source = intent.getStringExtra("source");
		if(source == null)
		{
			if(MyApp.getValue("xhssource")==null||MyApp.getValue("xhssource").equals("")||MyApp.getValue("xhssource").equals("null"))
			{
				MyApp.putValue("xhssource", "gr");
				source = MyApp.getValue("xhssource");
			}
			else
				source = MyApp.getValue("xhssource");
		}
	}

	DisplayImageOptions imageOptions;
	TextView changeText ;
	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		rightButton = (Button) findViewById(R.id.right_Btn);
		searchText = (TextView) this.findViewById(R.id.search);
		dzxxText = (TextView) this.findViewById(R.id.dzxx);
		titleText.setText("停车场信息");
		changeText = (TextView) this.findViewById(R.id.head_change);
		// Only "gr" and "pcs" set the label text. Other values keep the layout's text.
		if (source.equals("gr"))
			changeText.setText("个人数据");
		else if (source.equals("pcs"))
			changeText.setText("责任区数据");
		rightButton.setText("新增");
		// A listener is set, but the button is GONE, so it can't be clicked.
		rightButton.setVisibility(View.GONE);
		rightButton.setOnClickListener(new TccAddClickListener(this));
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView()
				.setHeaderProgressBarDrawable(
						TccListActivity.this.getResources().getDrawable(
								R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				TccListActivity.this.getResources().getDrawable(
						R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(
				TccListActivity.this.getResources().getDrawable(
						R.drawable.progress_circular));
		// Uses dataList from initLayout, which must run first so the adapter does not get null.
		adapter = new TccListAdapter(TccListActivity.this, context,
				dataList, R.layout.tcc_item);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new TccRefreshListener(this));
		// Page 1 is requested here, before initListeners builds imageOptions.
		loadData(1, rowsPerPage);
	}

	@Override
	public void initListeners() {
		initImageOptions(context);
		changeText.setOnClickListener(new TccSourceListener(this));
		searchText.setOnClickListener(new TccSearchListener(this));
		backButton.setOnClickListener(new TccBackListener(this));
		listView.setOnItemClickListener(new TccItemClickListener(this));
	}

	@Override
	protected void onResume() {
		// Because loadMode becomes 1 before loadData, an offline failure cannot decrement
		// currentPage, which is then set to 1.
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
		// When offline, the decrement happens only for loadMode 0 when currentPage equals page, so
		// 4 and 4 give 3. Both spinners are then stopped.
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(TccListActivity.this, "网络异常，请检查网络！",
					Toast.LENGTH_SHORT).show();

			adapter.notifyDataSetChanged();
			if (loadMode == 0 && currentPage == page) {
				currentPage--;
			}
			listView.stopLoadMore();
			listView.stopRefresh();
		} else {
			// load data from server
			if (canLoad == false) {
				// With canLoad false, no request is made and only the spinners are stopped.
				adapter.notifyDataSetChanged();
				listView.stopLoadMore();
				listView.stopRefresh();
			} else {
				// The request reads searchKey and source when it runs, not when the listener was
				// created.
				requestList(page, rowsPerPage);
			}
		}
	}

}
