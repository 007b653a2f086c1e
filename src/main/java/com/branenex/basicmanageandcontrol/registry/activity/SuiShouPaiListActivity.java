/*
 * Shows a paged, pull-to-refresh list of SuiShouPaiBean entries loaded from the server. initViews
 * sets up the list, adapter and refresh listener, then loads page 1. loadPage checks the network
 * and canLoadMore before fetchPage sends curPageNum, rowOfPage, userId and a queryCon JSON
 * carrying the optional filter to querySjsw.do; SuiShouPaiListResponseHandler handles the reply
 * for that page. The static needRefresh flag lets other code ask for a reload, which onResume
 * carries out when the flag is not zero.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.SuiShouPaiBean;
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

public class SuiShouPaiListActivity extends BaseActivity{

	private TextView titleView;
	private Button rightButton;
	private ImageButton backButton;
	private TextView searchView;
	EditText searchEdit;
	SwipeMenuListView listView;
	SuiShouPaiListAdapter listAdapter;
	/**
	 * Page numbers sent to the server start at 1; curPage holds the page last requested, and
	 * pageIndex starts at 0 and is set to 1 by onResume.
	 */
	int curPage = 1;
	int pageIndex = 0;
	int pageSize = 20;
	/**
	 * When this is false, loadPage only stops the refresh and load-more indicators and sends no
	 * request.
	 */
	boolean canLoadMore=true;
	ArrayList<SuiShouPaiBean> dataList = null;
	/**
	 * Static, so it is shared by every instance and can be set from other screens; any non-zero
	 * value triggers a reload in onResume.
	 */
	public static int needRefresh = 0;
	String filterText = "";
	
	@Override
	public void initLayout() {
		HelpView hv = new HelpView(context, R.layout.commonlistview_refreshandloadmore_sspsearch, "SuiShouPaiListActivity", "小助手");
		setContentView(hv);
		needRefresh = 0;
	}

	@Override
	public void initViews() {
		searchView = (TextView) findViewById(R.id.search);
		searchEdit = (EditText) findViewById(R.id.ssxx);
		
		backButton = (ImageButton) findViewById(R.id.head_back);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("随手拍");
		// The add button gets text and a SuiShouPaiAddListener but is hidden, so users cannot tap
		// it.
		rightButton.setVisibility(View.GONE);
		rightButton.setOnClickListener(new SuiShouPaiAddListener(this));
		
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("随手拍信息");
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(this.getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		
		dataList = new ArrayList<SuiShouPaiBean>();
		listAdapter = new SuiShouPaiListAdapter(this, dataList);
		listView.setAdapter(listAdapter);
		
		listView.setAbOnListViewListener(new SuiShouPaiListRefreshListener(this));
		// The first load runs only after the adapter is attached to the list.
		loadPage(1, pageSize);
	}

	@Override
	public void initListeners() {
		searchView.setOnClickListener(new SuiShouPaiSearchListener(this));
		backButton.setOnClickListener(new SuiShouPaiListCloseListener(this));
		listView.setOnItemClickListener(new SuiShouPaiItemClickListener(this));
	}
	
	@Override
	protected void onResume(){
		// Clears the shown rows, resets the flag, the paging state and canLoadMore so loadPage
		// does not stop early, then requests page 1 again.
		if(needRefresh!=0){
			dataList.clear();
			listAdapter.notifyDataSetChanged();
			
			needRefresh = 0;
			canLoadMore = true;
			pageIndex=1;
			loadPage(1, pageSize);
			curPage=1;
		}
		super.onResume();
	}
	
	public void loadPage(int page,int pagesize){
		if(!NetworkUtil.isNetworkAvailable(SuiShouPaiListActivity.this.getBaseContext())){
			Toast.makeText(SuiShouPaiListActivity.this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			// Example: with pageIndex 0 and curPage 3, a request for page 3 made without a network
			// sets curPage back to 2.
			if(pageIndex==0 && curPage==page){
				curPage--;
			}
			// Both indicators are stopped on every early return, so the list is not left showing a
			// loading state.
			listAdapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		if(!canLoadMore){
			listAdapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		fetchPage(page, pagesize);
	}
	
	private void fetchPage(int page,int pagesize){
		MyApp.showProgress(this);		
		
		JSONObject jsonobj = new JSONObject();
		try {
			// The filter is added only when filterText is not empty; otherwise queryCon is sent as
			// the empty object {}.
			if(!filterText.equals("")){
				jsonobj.put("filter", URLEncoder.encode(filterText, "utf-8"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		// Example: the first load, loadPage(1, 20), sends curPageNum 1 and rowOfPage 20.
		params.put("curPageNum", page);
		params.put("rowOfPage", pagesize);
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"),"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}		
		params.put("queryCon", jsonobj.toString());
		
		// The response handler receives the page number that was requested along with the
		// activity.
		MyApp.httpClient.get(AppConfig.URL+"mobile/ssp/querySjsw.do", params, new SuiShouPaiListResponseHandler(this, page));
	}		
}
