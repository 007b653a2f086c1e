/*
 * Shows a paged, pull-to-refresh list of DaoJuBean records fetched from queryDjxx.do. initViews
 * builds the list, binds DaoJuListAdapter to dataList, attaches ListPagingListener and asks for
 * page 1; initListeners adds the search, back and item-click listeners. loadData decides whether a
 * request goes out, requestData builds and sends it, and DaoJuListPageHandler is handed each
 * response with its page number. currentPage, loadMode, hasMore and dataList are shared paging
 * state, and a nonzero refreshFlag makes onResume reload from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.DaoJuBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DaoJuXinXiListActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;
	
	private TextView searchView;
	EditText searchInput;
	
	SwipeMenuListView listView;
	private Button addButton;

	DaoJuListAdapter adapter;

	/**
	 * currentPage starts at 1; loadMode is 1 during a full reload, and while it is 0 an offline
	 * loadData takes back currentPage.
	 */
	int currentPage = 1;
	int loadMode = 0;
	/**
	 * Each request asks for 20 rows; while hasMore is false, loadData sends nothing and only stops
	 * the list's indicators.
	 */
	int rowsPerPage = 20;
	boolean hasMore = true;
	ArrayList<DaoJuBean> dataList = null;
	
	/**
	 * Public and static, so any code can set it nonzero to make the next onResume reload the list;
	 * initLayout and onResume reset it to 0.
	 */
	public static int refreshFlag = 0;

	@Override
	public void initLayout() {
		HelpView hv = new HelpView(context,
				R.layout.commonlistview_refreshandloadmore_djxxsearch,
				"SuiShouPaiListActivity", "小助手");
		setContentView(hv);
		refreshFlag = 0;
	}

	@Override
	public void initViews() {
		searchView = (TextView) findViewById(R.id.search);
		searchInput = (EditText) findViewById(R.id.ssxx);

		backButton = (ImageButton) findViewById(R.id.head_back);
		addButton = (Button) findViewById(R.id.right_Btn);
		addButton.setText("新增");
		addButton.setVisibility(View.GONE);
		addButton.setOnClickListener(new RegisterGzdjdjxxClickListener(this));

		titleView = (TextView) findViewById(R.id.head_title);
		
		titleView.setText("刀具信息");
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);

		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				getResources().getDrawable(R.drawable.arrow));

		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		
		dataList = new ArrayList<DaoJuBean>();
		adapter = new DaoJuListAdapter(this, dataList);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new ListPagingListener(this));
		
        // The first request goes out only after the adapter and the paging listener are attached.
        loadData(1, rowsPerPage);
	}

	@Override
	public void initListeners() {
		searchView.setOnClickListener(new DaoJuSearchListener(this));
		backButton.setOnClickListener(new FinishOnClickListener(this));
		listView.setOnItemClickListener(new DaoJuItemClickListener(this));
	}
	
	   @Override
	    protected void onResume() {
	    	// Full reload: the list is emptied and redrawn, hasMore is set to true so loadData
	    	// sends the request, and loadMode 1 keeps the offline branch from lowering currentPage
	    	// before it is set to 1.
	    	if (refreshFlag != 0) {
		        dataList.clear();
				adapter.notifyDataSetChanged();
				refreshFlag = 0;
				hasMore = true;
				loadMode = 1;
				loadData (1, rowsPerPage);
				currentPage = 1;
	    	}
	        super.onResume();
	    }

	String filterText = "";
	
	/**
	 * Builds the GET for one page: curPageNum and rowOfPage select it, userId is the URL-encoded
	 * logincode preference, zagldwbm comes from the ssdw preference, and queryCon is JSON holding
	 * filterText, URL-encoded, under filter, or just {} when filterText is empty.
	 */
	private void requestData(int pageNum, int rowOfPage) {
		MyApp.showLoading(this);
		JSONObject queryParam = new JSONObject();
		try {
			if (!filterText.equals(""))
				queryParam.put("filter", URLEncoder.encode(filterText, "utf-8"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		final String URL = AppConfig.URL + "mobile/dw/queryDjxx.do?";
		RequestParams params = new RequestParams();
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", rowOfPage);
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("zagldwbm", MyApp.getPreference("ssdw"));
		params.put("queryCon", queryParam.toString());
		MyApp.httpClient.get(URL, params, new DaoJuListPageHandler(this, pageNum));
	}

	// 无网络或没有更多数据时结束列表的刷新和加载状态
	public void loadData(int pageNum, int rowOfPage) {
		// The loading dialog is shown only when a request actually goes out. The other branches
		// just stop the refresh and load-more indicators, so the list does not keep spinning;
		// without a network a load-more also takes back its page.
		if (NetworkUtil.isNetworkAvailable(getBaseContext())) {
			if (hasMore) {
				requestData(pageNum, rowOfPage);
			} else {
				adapter.notifyDataSetChanged();
				listView.stopRefresh();
				listView.stopLoadMore();
			}
		} else {
			Toast.makeText(DaoJuXinXiListActivity.this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			// Example: offline with loadMode 0, currentPage 3 and pageNum 3 sets currentPage to 2;
			// if pageNum differs or loadMode is 1, currentPage is kept.
			if (loadMode == 0 && currentPage == pageNum) {
				currentPage--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
		}			
	}
	
}
