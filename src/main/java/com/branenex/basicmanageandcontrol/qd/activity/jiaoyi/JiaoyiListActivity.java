/*
 * Shows a paged, pull-to-refresh list of JiaoyiBean trade records of one type. The caller passes
 * the type as the int extra list, which picks the title and goes to TradeRecordAdapter, and a
 * serialized RequestParams as param, which holds the query. loadData adds paging and user fields
 * to that RequestParams, and requestList posts it to queryJyxxList.do with a
 * JiaoyiListResponseHandler for that page. currentPage, loadMode, hasMore and dataList are shared
 * paging state; a nonzero refreshFlag on resume, or an OK result for request code 1008601, reloads
 * from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.JiaoyiBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class JiaoyiListActivity extends BaseActivity {
	SwipeMenuListView listView;
	Context context;
	TradeRecordAdapter adapter;
	private Button searchButton;
	List<JiaoyiBean> dataList = new ArrayList<JiaoyiBean>();
	int currentPage = 1;
	int loadMode = 0;
	int rowsPerPage = 20;
	boolean hasMore = true;
	private ImageButton backButton;
	private TextView titleView;
	public static int refreshFlag = 0;
	/**
	 * Read from the list extra in initViews; the intent's extras must be present then, as
	 * getExtras is used without a check.
	 */
	Integer listType; 
	/**
	 * A single RequestParams object reused for every page: each loadData call puts curPageNum,
	 * rowOfPage, userId and dwlx into it again, while the caller's other query keys stay as they
	 * were passed.
	 */
	private RequestParams queryParams;
	
	private void requestList(RequestParams params, int pageNum) {
		MyApp.showLoading(this);
		String URL = AppConfig.URL + "mobile/jy/queryJyxxList.do?";
		MyApp.httpClient.post(URL, params, new JiaoyiListResponseHandler(this, pageNum));
	}
		
	@Override
	public void initLayout() {
		// Set before initViews, which hands it to TradeRecordAdapter.
		context = this;
		refreshFlag = 0;
		setContentView(R.layout.query_result);
	}

	@Override
	public void initViews() {
		searchButton = (Button) findViewById(R.id.right_Btn);
		searchButton.setText("搜索");
		searchButton.setVisibility(View.VISIBLE);
		listType = this.getIntent().getExtras().getInt("list");
		queryParams = (RequestParams) this.getIntent().getExtras().getSerializable("param");
		titleView = (TextView) findViewById(R.id.head_title);
		// Values 0 to 15 each set their own title; any other value leaves the title from the
		// layout.
		switch (listType) {
		case 0:
			titleView.setText("典当记录");
			break;
		case 1:
			titleView.setText("公章刻印记录");
			break;
		case 2:
			titleView.setText("废旧金属回收记录");
			break;
		case 3:
			titleView.setText("开锁记录");
			break;
		case 4:
			titleView.setText("金银加工置换记录");
			break;
		case 5:
			titleView.setText("报废车回收、拆解记录");
			break;
		case 6:
			titleView.setText("汽车租赁记录");
			break;
		case 7:
			titleView.setText("印刷记录");
			break;
		case 8:
			titleView.setText("机动车修理记录");
			break;
		case 9:
			titleView.setText("二手数码交易记录");
			break;
		case 10:
			titleView.setText("危险物品交易记录");
			break;
		case 11:
			titleView.setText("爆炸物品交易记录");
			break;
		case 12:
			titleView.setText("散装汽油交易记录");
			break;
		case 13:
			titleView.setText("管制刀具交易记录");
			break;
		case 14:
			titleView.setText("共享汽车交易记录");
			break;
		case 15:
			titleView.setText("二手车辆交易记录");
			break;
		default:
			break;
		}
		backButton = (ImageButton) findViewById(R.id.head_back);
		listView = (SwipeMenuListView) findViewById(R.id.query_result);
		
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);

		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				getResources().getDrawable(R.drawable.arrow));

		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		
		adapter = new TradeRecordAdapter(dataList, context, listType);
		listView.setAdapter(adapter);
		
		listView.setAbOnListViewListener(new ListPagingListener2(this));
		
		loadData(1, rowsPerPage);
	}

	@Override
	public void initListeners() {
		listView.setOnItemClickListener(new TypeItemClickListener(this));
		backButton.setOnClickListener(new JiaoyiListCloseClickListener(this));
		searchButton.setOnClickListener(new JiaoyiListClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An OK result with this request code and non-null extras reloads from page 1 as onResume
		// does; the extras are only checked, not read, so the query in queryParams stays the same.
		if (resultCode == RESULT_OK && requestCode == 1008601) {
			Bundle bd = data.getExtras();
			if (bd != null) {
		        dataList.clear();
				adapter.notifyDataSetChanged();
				refreshFlag = 0;
				hasMore = true;	
				loadMode = 1;
				loadData (1, rowsPerPage);
				currentPage = 1;
			}
		}
		super.onActivityResult(requestCode, resultCode,data);
	}

    @Override
    protected void onResume() {
    	// Full reload: the list is emptied and redrawn, hasMore is set to true so loadData sends
    	// the request, and loadMode 1 keeps the offline branch from lowering currentPage before it
    	// is set to 1.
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
    
    // 无网络或没有更多数据时结束列表的刷新和加载状态
    public void loadData(int pageNum, int rowOfPage) {
		// Without a network, or once hasMore is false, no request is made. The list's refresh and
		// load-more indicators are stopped so they do not keep spinning; without a network a
		// load-more also takes back its page.
		if (NetworkUtil.isNetworkAvailable(getBaseContext())) {
			if (hasMore) {
				// Example: loadData(2, 20) sends curPageNum 2 and rowOfPage 20; userId and dwlx
				// are URL-encoded from their preferences on every call.
				queryParams.put("curPageNum", pageNum);
				queryParams.put("rowOfPage", rowOfPage);
				try {
					queryParams.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"),"utf-8"));
					queryParams.put("dwlx", URLEncoder.encode(MyApp.getPreference("dwlx"),"utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				requestList (queryParams, pageNum);
			} else {
				adapter.notifyDataSetChanged();
				listView.stopRefresh();
				listView.stopLoadMore();
			}
		} else {
			Toast.makeText(JiaoyiListActivity.this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			// Example: offline with loadMode 0 and currentPage equal to pageNum, say 4,
			// currentPage drops to 3; with loadMode 1 it stays.
			if (loadMode == 0 && currentPage == pageNum) {
				currentPage--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
		}			
	}

}
