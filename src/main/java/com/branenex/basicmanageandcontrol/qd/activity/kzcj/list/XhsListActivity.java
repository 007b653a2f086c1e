/*
 * Loads and shows a paged, pull-to-refresh list of XfzddwBean records from the getXhsxxList.do
 * endpoint. initLayout resolves dataSource, initViews builds the list and adapter and asks for
 * page 1, and initListeners wires the helper listener classes. Every load goes through
 * requestPage, which checks the network and canLoad before loadList builds the request and hands
 * the reply to XhsListResponseHandler along with its page number. The listener and handler classes
 * all receive this activity, so they can reach the package-private paging state (searchKey,
 * pageNum, loadPhase, canLoad, dataList).
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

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
import com.branenex.basicmanageandcontrol.qd.bean.XfzddwBean;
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

public class XhsListActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	SwipeMenuListView listView;
	BaseViewHolderAdapter<XfzddwBean> adapter;
	TextView addressView,changeView;
	private TextView searchButton;
	String dataSource;
	/**
	 * An empty key means loadList adds no searchKey entry to the query; loadList calls equals on
	 * it, so it must never be null.
	 */
	String searchKey = "";
	int pageNum = 1;
	/**
	 * Starts at 0 and onResume sets it to 1; requestPage only rolls pageNum back while it is still
	 * 0.
	 */
	int loadPhase = 0;
	int pageSize = 20;
	/**
	 * While false, requestPage sends nothing and only stops the refresh and load-more indicators;
	 * onResume sets it back to true.
	 */
	boolean canLoad = true;
	/**
	 * Passed to the adapter in initViews; onResume clears it and notifies the adapter so the list
	 * empties before reloading.
	 */
	ArrayList<XfzddwBean> dataList = null;
	private Button addButton;
	// non-zero: the list is reloaded in onResume
	public static int needRefresh = 0;
	DisplayImageOptions imageOptions;

	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.xiaofangshuan).showImageForEmptyUri(R.drawable.xiaofangshuan)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.xiaofangshuan).cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.commonlistview_refreshandloadmore_dog, "XhsListActivity", "小助手"));
		dataList = new ArrayList<XfzddwBean>();
		needRefresh = 0;
		// An intent extra wins; otherwise the saved "xhssource" setting is used unless it is null,
		// empty or the literal text "null", in which case "gr" is stored and read back.
		dataSource = getIntent().getStringExtra("source");
		if (dataSource == null) {
			if (MyApp.getSetting("xhssource") != null
					&& !MyApp.getSetting("xhssource").equals("")
					&& !MyApp.getSetting("xhssource").equals("null")) {
				dataSource = MyApp.getSetting("xhssource");
			} else {
				MyApp.putSetting("xhssource", "gr"); // 默认为个人数据
				dataSource = MyApp.getSetting("xhssource");
			}
		}

		
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		addButton = (Button) findViewById(R.id.right_Btn);
		searchButton = (TextView) findViewById(R.id.search);
		addressView = (TextView) findViewById(R.id.dzxx);
		titleView.setText("消火栓信息");
		changeView = (TextView)findViewById(R.id.head_change);
		// Relies on initLayout having set dataSource; only "gr" and "pcs" change the label, and
		// any other value keeps the layout's text.
		if (dataSource.equals("gr")) {
			changeView.setText("个人数据");
		} else if (dataSource.equals("pcs")) {
			changeView.setText("责任区数据");
		}
		addButton.setText("新增");
		addButton.setVisibility(View.GONE);
		addButton.setOnClickListener(new XhsAddClickListener(this));
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				this.getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));

		adapter = new XhsListAdapter(this,context, this.dataList,R.layout.xhs_item);
		listView.setAdapter(adapter);
		// 设置监听器
		listView.setAbOnListViewListener(new XhsRefreshListener(this));

		// The first load is issued only after the adapter is attached, because every path through
		// requestPage calls the adapter and the list view.
		this.requestPage(1, this.pageSize);
	}

	@Override
	public void initListeners() {
		initImageOptions(context);
		changeView.setOnClickListener(new XhsScopeToggleListener(this));
		searchButton.setOnClickListener(new XhsSearchListener(this));
		
		backButton.setOnClickListener(new XhsBackListener(this));
		listView.setOnItemClickListener(new XhsItemClickListener(this));
		
	}


	@Override
	protected void onResume() {
		// Another screen can set this public static flag; on return the list is emptied and page 1
		// is fetched again.
		if (XhsListActivity.needRefresh != 0) {
			dataList.clear();
			adapter.notifyDataSetChanged();
			XhsListActivity.needRefresh = 0;
			canLoad = true;
			// Setting loadPhase to 1 before requestPage keeps the offline branch from decrementing
			// pageNum; pageNum is then reset to 1 after the request.
			loadPhase = 1;
			requestPage(1, pageSize);
			pageNum = 1;
		}
		super.onResume();
	}
	
	public void requestPage(final int pageNum, final int pageSize) {
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT)
					.show();
			adapter.notifyDataSetChanged();
			// Trace: pageNum is 3, page 3 is requested offline and loadPhase is 0, so pageNum
			// becomes 2 and the next load-more asks for page 3 again.
			if (loadPhase == 0 && this.pageNum == pageNum) {
				this.pageNum--;
			}
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		if (!canLoad) {
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		loadList(pageNum,pageSize);
	}
	
	private void loadList(final int pageNum, final int pageSize){
		MyApp.showLoadingDialog(this);
		String url = AppConfig.URL + "mobile/collectionManage/getXhsxxList.do?";
		JSONObject query = new JSONObject();
		try {
			if (!this.searchKey.equals("") ){
				// The key is URL-encoded before it goes into the JSON, and the whole JSON is then
				// sent as the queryCon parameter.
				query.put("searchKey", URLEncoder.encode(this.searchKey,"utf-8"));
			}
			// Only the "gr" source filters by cjzh, set to the login code; other sources send no
			// cjzh.
			if (dataSource != null && dataSource.equals("gr")) {
				query.put("cjzh", MyApp.getSetting("logincode")); 
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", pageSize);
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("queryCon", query.toString());
		// The page number goes to the response handler so it can tell which page this reply
		// belongs to.
		com.branenex.basicmanageandcontrol.common.util.MyApp.httpClient.get(url,
				params, new XhsListResponseHandler(this,pageNum));
	}
}
