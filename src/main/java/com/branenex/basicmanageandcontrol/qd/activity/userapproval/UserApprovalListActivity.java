/*
 * Paged, searchable list of user records, fetched from the server 20 rows at a time. initViews
 * attaches the adapter over userList and loads page 1. The refresh callback, the search button and
 * onResume all restart at page 1 through loadUsers, while load-more advances pageNum. The listener
 * classes share pageNum, loadType, hasMore and filterText, and the static needRefresh flag lets
 * the detail screen ask for a reload.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.UserApprovalBean;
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

/**
 * 用户审批
 *
 */
public class UserApprovalListActivity  extends BaseActivity{
	private ImageButton backButton;
	private TextView searchButton;
	EditText searchEdit;
	private TextView titleText;
	private Button rightButton;
	
	SwipeMenuListView listView;
	
	UserApprovalAdapter adapter;
	
	/**
	 * Last page requested; load-more increments it before requesting, and loadUsers rolls it back
	 * when offline.
	 */
	int pageNum = 1;
	/**
	 * Set to 1 when reloading from page 1 and to 0 when loading more; loadUsers uses it to decide
	 * whether to roll back pageNum.
	 */
	int loadType = 0;
	int pageSize=20;
	/**
	 * Static so the detail screen's response handler can set it; any nonzero value makes onResume
	 * clear and reload the list.
	 */
	public static int needRefresh=0;
	/**
	 * Checked by onLoadMore and loadUsers; each reload from page 1 sets it back to true first.
	 */
	boolean hasMore = true;
	ArrayList<UserApprovalBean>	userList = null;
	String filterText = "";

	private void requestUserList(int pagenum, int pagesize) {
		MyApp.showLoading(this);

		JSONObject filterJson = new JSONObject();
		try {
			// With an empty filter, queryCon is an empty JSON object; otherwise the filter is
			// URL-encoded before it goes into the JSON.
			if (!filterText.equals("")) {
				filterJson.put("filter", URLEncoder.encode(filterText, "utf-8"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		params.put("curPageNum", pagenum);
		params.put("rowOfPage", pagesize);
		try {
			params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"),"utf-8"));
		}catch (UnsupportedEncodingException e){
			e.printStackTrace();
		}
		params.put("queryCon", filterJson.toString());
	 
		MyApp.httpClient.get(AppConfig.URL + "mobile/userInfo/userList.do",
				params, new UserApprovalListHandler(this, pagenum));
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,R.layout.commonlistview_refreshandloadmore_userapprovasearch, "UserApprovalActivity", "小助手"));
	}

	@Override
	public void initViews() {

		searchButton = (TextView) findViewById(R.id.search);
		searchEdit = (EditText) findViewById(R.id.ssxx);
		backButton = (ImageButton) findViewById(R.id.head_back);

		rightButton=(Button) findViewById(R.id.right_Btn);
		rightButton.setText("用户审批");
		rightButton.setVisibility(View.GONE);

		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("用户审批");
		// listView
		listView=(SwipeMenuListView)findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);// 设置允许下拉刷新
		listView.setPullLoadEnable(true);// 设置允许上拉刷新
		// 设置进度条的样式
		listView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				this.getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));

		userList = new ArrayList<UserApprovalBean>();
		
		adapter = new UserApprovalAdapter(this,userList);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new ListRefreshCallback(this));
		loadUsers(1, pageSize);
		
	}

	@Override
	public void initListeners() {
		// 返回按钮
		backButton.setOnClickListener(new ListBackListener(this));
		searchButton.setOnClickListener(new SearchListener(this));

		listView.setOnItemClickListener(new UserItemClickListener(this));
	}


	@Override
	protected void onResume() {
		// Reloads only when needRefresh was set. The flag is cleared before loading, so one
		// successful change causes one reload.
		if(needRefresh!=0){
			userList.clear();
			adapter.notifyDataSetChanged();
			needRefresh = 0;
			hasMore = true;
			loadType = 1;
			loadUsers(1, pageSize);
			pageNum = loadType;
		}
        super.onResume();
    }

	public void loadUsers(int pagenum, int pagesize) {
		// 检查网络
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			// Rolls back only a load-more that already advanced pageNum to this page, so the next
			// pull-up retries it. For example, onLoadMore moves pageNum from 2 to 3, and the
			// offline path here sets it back to 2.
			if (loadType == 0 && pageNum == pagenum) {
				pageNum--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
		} else {
			// With no more pages, no request is sent; the spinners are stopped so the gesture does
			// not hang.
			if (!hasMore) {
				adapter.notifyDataSetChanged();
				listView.stopRefresh();
				listView.stopLoadMore();
				return;
			}
			requestUserList(pagenum,pagesize);
		}
	}
}
