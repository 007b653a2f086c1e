/*
 * Screen that lists records from mobile/fy/mqjcryList.do for the id passed in the launching
 * Intent, with search, pull-to-refresh and load-more. initLayout reads the id and source extras.
 * initViews sets up the title bar, search box and list and requests page 1. initListeners builds
 * the image options and attaches the search, back and item handlers. Paging state (pageNum,
 * isRefresh, hasMore) is kept in package-private fields that the listener classes built with this
 * activity can reach. loadPage checks the network and hasMore before requestList sends the query
 * answered by ZqmqjcryListResponseHandler.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.ZqmqjcryBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ZqmqjcryListActivit extends BaseActivity{
	@Override
	public void initLayout() {
		setContentView(new HelpView(context,R.layout.commonlistview_refreshandloadmore_search,"ZqmqjcryListActivit","小助手"));
		// The id extra is sent with every list request as the "id" parameter.
		id=getIntent().getStringExtra("id");
		dataList = new ArrayList<ZqmqjcryBean>();
		// Clears any reload request set before this screen was created, so the first onResume does
		// not load page 1 a second time.
		needRefresh = 0;
		// An explicit "source" extra wins. Otherwise the saved zgdsource setting is used, and "gr"
		// is written and used when that setting is missing, empty or the text "null".
		sourceType = getIntent().getStringExtra("source");
		if (sourceType == null) {

			if (MyApp.getSetting("zgdsource") == null
					|| MyApp.getSetting("zgdsource").equals("")
					|| MyApp.getSetting("zgdsource").equals("null")) {
				MyApp.saveSetting("zgdsource", "gr");
				sourceType = MyApp.getSetting("zgdsource");
			} else {
				sourceType = MyApp.getSetting("zgdsource");
			}
		}
		
	}
	//列表
	SwipeMenuListView listView;
	ArrayList<ZqmqjcryBean> dataList;
	BaseViewHolderAdapter<ZqmqjcryBean> adapter;
	private TextView searchButton;
	private EditText searchEdit;
	private Button rightButton;
	private ImageButton backButton;
	private TextView titleView;
	private DisplayImageOptions imageOptions;
	private LinearLayout extraLayout;
	/**
	 * Last page requested. loadPage lowers it when a load-more cannot start because the network is
	 * down.
	 */
	int pageNum = 1;
	/**
	 * 1 while a page-1 reload runs and 0 for load-more. It decides whether loadPage rolls pageNum
	 * back when offline.
	 */
	int isRefresh = 0;
	int pageSize = 20;
	/**
	 * While false, loadPage only stops the spinners and sends no request. onResume sets it back to
	 * true.
	 */
	boolean hasMore = true;
	private TextView switchView;
	/** 展示数据来源 gr：个人数据；pcs：责任区数据 */
	private String sourceType;
	String id;

	
	/**
	 * Loading, empty-URI and failed images all show the same placeholder drawable. Images are
	 * cached in memory and on disk and decoded as RGB_565, which uses two bytes per pixel instead
	 * of four.
	 */
	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.gcjz)
				.showImageForEmptyUri(R.drawable.gcjz)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.gcjz)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		rightButton = (Button) findViewById(R.id.right_Btn);
		searchButton = (TextView) findViewById(R.id.search);
		searchEdit = (EditText) findViewById(R.id.dzxx);
		searchEdit.setHint("请输入姓名、身份证号");
		extraLayout = (LinearLayout) findViewById(R.id.czqk_layout);
		// The shared layout's extra filter row is hidden on this screen.
		extraLayout.setVisibility(View.GONE);
		titleView.setText("在青密切接触人员信息");
		

		switchView = (TextView) findViewById(R.id.head_change);
		// The data-source switch from the shared layout is hidden here.
		switchView.setVisibility(View.GONE);
			
		rightButton.setText("新增");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new ZqmqjcryListNewClickListener(this));
		
		//加载数据列表
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		// Both gestures are enabled: pulling down reloads and pulling up loads the next page,
		// through the listener set below.
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		//设置刷新风格
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		adapter = new ZqmqjcryListAdapter(this, context, dataList,R.layout.zqmqjcry_iteam);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new ZqmqjcryListRefreshListener(this));
		// Page 1 is requested as soon as the list is set up. hasMore starts true, so the request
		// goes out whenever the network is available.
		loadPage(1, pageSize);
		
	}
	@Override
	public void initListeners() {
	
		// The image options are built here rather than in initViews.
		initImageOptions(context);
		searchButton.setOnClickListener(new ZqmqjcryListSearchListener(this));
		backButton.setOnClickListener(new ZqmqjcryListBackListener(this));
		listView.setOnItemClickListener(new ZqmqjcryListItemClickListener(this));
		
	}
	
	
	//更新操作
	public static int needRefresh = 0;

	@Override
	protected void onResume() {
		// A reload empties the rows first so stale data is not shown, then resets paging to
		// hasMore true, isRefresh 1 and pageNum 1. pageNum is assigned after loadPage, but that
		// does not matter: with isRefresh 1, loadPage never rolls pageNum back.
		if (needRefresh != 0) {
			dataList.clear();
			adapter.notifyDataSetChanged();
			needRefresh = 0;
			hasMore = true;;
			isRefresh = 1;
			loadPage(1, pageSize);
			pageNum = 1;
		}
		super.onResume();
	}

	/**
	 * 请求数据
	 * @param pageNum
	 * @param pageSize
	 */
	public void loadPage(int pageNum, int pageSize) {
		// When offline, the page that could not start is given back. For example, a load-more of
		// page 3 with pageNum 3 and isRefresh 0 drops pageNum to 2, so the next pull asks for page
		// 3 again.
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			adapter.notifyDataSetChanged();
			if (isRefresh == 0 && this.pageNum == pageNum) {
				this.pageNum--;
			}
			listView.stopLoadMore();
			listView.stopRefresh();
		} else if (!hasMore) {
			adapter.notifyDataSetChanged();
			listView.stopLoadMore();
			listView.stopRefresh();
		} else {
			requestList(pageNum, pageSize);
		}
	}
	
	private void requestList(int pageNum, int pageSize) {
		// A loading indicator is shown before each request goes out.
		MyApp.showLoading(this);
		String url = AppConfig.URL + "mobile/fy/mqjcryList.do?";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		// curPageNum and rowOfPage carry the page number and page size, for example page 2 of 20
		// rows.
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", pageSize);
		params.put("id", id);
		if (!searchEdit.getText().equals("")) {
			params.put("ssxx", searchEdit.getText().toString());
		}
		// userId is the logincode setting, URL-encoded as UTF-8. If encoding throws, the exception
		// is only printed and userId is not added.
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The response handler receives this activity and the requested page number.
		MyApp.httpClient.get(url, params, new ZqmqjcryListResponseHandler(this,pageNum));
	}
	

}
