/*
 * Shows a paged, pull-to-refresh list of building records fetched from getGcjzList.do. initLayout
 * picks the data source: the intent extra, else the saved gcjzsource setting, else gr. initViews
 * reads that source, builds the list and requests page 1, and initListeners wires the toggle,
 * search, back and item click listeners. Every fetch goes through loadData, which checks the
 * network and hasMore before requestList sends the query; the reply goes to
 * GcjzListResponseHandler with the page number.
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
import com.branenex.basicmanageandcontrol.qd.bean.GcjzBean;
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
 * 工程建筑登记列表
 * 
 * @ClassName: GcjzListActivity
 */
public class GcjzListActivity extends BaseActivity {

	SwipeMenuListView listView;
	BaseViewHolderAdapter<GcjzBean> adapter;
	String searchKey = "";
	int pageNo = 1;
	/**
	 * 0 means ordinary paging. onResume sets 1 for a full reload, which stops loadData from
	 * rolling pageNo back.
	 */
	int refreshState = 0;
	int pageSize = 20;
	/**
	 * Static, so every instance shares it and other classes can set it. Any non-zero value makes
	 * the next onResume discard the list and reload page 1.
	 */
	public static int refreshFlag = 0;
	/**
	 * Once false, loadData sends no more requests and only closes the refresh and load-more
	 * indicators.
	 */
	boolean hasMore = true;
	ArrayList<GcjzBean> items = null;
	TextView infoView;
	TextView switchButton;
	private TextView searchButton;
	private Button addButton;
	String source;
	private TextView titleView;
	private ImageButton backButton;

	DisplayImageOptions imageOptions;



	/**
	 * The gcjz drawable is shown while loading, for an empty URI and on failure. Images are cached
	 * in memory and on disk and decoded as RGB_565.
	 */
	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.gcjz).showImageForEmptyUri(R.drawable.gcjz)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.gcjz)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	private void requestList(int curPageNum, int pageNum) {
		MyApp.showProgress(GcjzListActivity.this);
		String URLMETHED = AppConfig.URL
				+ "mobile/collectionManage/getGcjzList.do?";
		if (!searchKey.equals("")) {
			try {
				// The key is encoded twice, so the server receives it still percent-encoded once.
				// For example, 中 becomes %E4%B8%AD and then %25E4%25B8%25AD, and a space becomes +
				// and then %2B.
				URLMETHED += "searchKey=" + URLEncoder.encode(URLEncoder.encode(searchKey, "utf-8"), "utf-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}	
			// For source gr, cjzh limits the results to the login code. Here it follows searchKey,
			// so it needs the leading ampersand.
			if((source!=null)&&source.equals("gr"))
				URLMETHED += "&cjzh="+MyApp.getSetting("logincode");
		} else {
			// No searchKey comes before it here, so cjzh follows the question mark directly.
			if((source!=null)&&source.equals("gr"))
				URLMETHED += "cjzh="+MyApp.getSetting("logincode");
		}
		RequestParams params = new RequestParams();
		params.put("curPageNum", curPageNum);
		params.put("rowOfPage", pageNum);
		try {
			params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
		    e.printStackTrace();
		}	
		MyApp.httpClient.get(URLMETHED, params,
				new GcjzListResponseHandler(GcjzListActivity.this, curPageNum));
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,
				R.layout.commonlistview_refreshandloadmore_dog,
				"GcjzListActivity", "小助手"));
		items = new ArrayList<GcjzBean>();
		// Clears a value left by an earlier instance, so onResume reloads only after something
		// sets the flag again.
		refreshFlag = 0;
		 source = this.getIntent().getStringExtra("source");
		// The saved setting counts only when it is neither empty nor the text null. Failing that,
		// gr is saved and read back, so later visits also start with gr.
		if (source == null) {
			if (MyApp.getSetting("gcjzsource") != null
					&& !MyApp.getSetting("gcjzsource").equals("")
					&& !MyApp.getSetting("gcjzsource").equals("null")) {
				source = MyApp.getSetting("gcjzsource");
			} else {
				MyApp.putSetting("gcjzsource", "gr");
				source = MyApp.getSetting("gcjzsource");
			}
		}
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		addButton = (Button) findViewById(R.id.right_Btn);
		searchButton = (TextView) findViewById(R.id.search);
		infoView = (TextView) findViewById(R.id.dzxx);
		titleView.setText("建筑信息");
		switchButton=(TextView) findViewById(R.id.head_change);
		// Sets the toggle label from source: gr shows personal data and pcs shows
		// responsibility-area data. Any other value keeps the layout's text.
		if(source.equals("gr"))
			switchButton.setText("个人数据");
		else if(source.equals("pcs"))
			switchButton.setText("责任区数据");
		addButton.setText("新增");
		addButton.setVisibility(View.GONE);	
		addButton.setOnClickListener(new GcjzRegisterListener(this));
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
		adapter = new GcjzListAdapter(GcjzListActivity.this,
				context, items, R.layout.gcjz_iteam);
		listView.setAdapter(adapter);		
		listView.setAbOnListViewListener(new GcjzRefreshListener(this));
		loadData(1, pageSize);
	}

	@Override
	public void initListeners() {	
		initImageOptions(context);
		switchButton.setOnClickListener(new GcjzListSourceToggleListener(this));
		searchButton.setOnClickListener(new GcjzListSearchListener(this));
		backButton.setOnClickListener(new GcjzListBackListener(this));
		listView.setOnItemClickListener(new GcjzItemClickListener(this));
	}

	@Override
	protected void onResume() {
		// Paging state is reset before loadData runs. hasMore must be true or no request is sent,
		// and refreshState 1 stops an offline failure from decrementing pageNo.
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
			// Only a paging load rolls back. With refreshState 0, pageNo 3 and pageNum 3, pageNo
			// becomes 2, so a retry asks for page 3 again.
			if (refreshState == 0 && pageNo == pageNum) {
				pageNo--;
			}
			listView.stopRefresh();
			listView.stopLoadMore();
		} else {
			// With no more pages nothing is sent, but the indicators are still stopped so the list
			// does not stay in a loading state.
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
