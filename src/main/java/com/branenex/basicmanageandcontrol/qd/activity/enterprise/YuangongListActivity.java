/*
 * Shows a paged, searchable list of staff records fetched from the queryCyry endpoint into a
 * pull-to-refresh list. initLayout takes the unit id from the "dwbm" extra, initViews binds the
 * list to the shared yuangongList and loads page 1, and initListeners hooks up search, back and
 * item clicks. loadList checks the network and hasMore before requestYuangongPage builds the query
 * and hands the page number to the response handler. Setting the static needReload makes the next
 * onResume clear the list and reload it from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.YuangongBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class YuangongListActivity extends BaseActivity
{
	private TextView titleView;
	private ImageButton backButton;
	private TextView changeView;

	SwipeMenuListView listView;
	YuangongListAdapter adapter;
	/**
	 * Current 1-based page; loadList's offline branch steps it back when a load-more for this page
	 * cannot be sent.
	 */
	int pageNum = 1;
	/**
	 * loadList treats 0 as a load-more whose page can be given back offline; onResume sets it to 1
	 * before its reload.
	 */
	int refreshState = 0;
	int rowsPerPage = 20;
	/**
	 * When false, loadList sends no request; onResume resets it to true.
	 */
	boolean hasMore = true;
	ArrayList<YuangongBean> yuangongList = null;
	private TextView searchButton;
	EditText searchInput;

	/**
	 * Because it is static, it can be set without a reference to this activity; any non-zero value
	 * triggers a reload in onResume.
	 */
	static public int needReload = 0;
	private Button addButton;
	String dwpkid = "";
	/**
	 * Empty means no filter; otherwise requestYuangongPage sends it as an id-card or name
	 * condition.
	 */
	String searchKeyword="";
	/**
	 * Builds queryCon: a keyword accepted by MyApp.isIdCard goes under gmsfhm, any other non-empty
	 * keyword goes under xm, each URL-encoded; an empty keyword gives {}.
	 */
	private void requestYuangongPage(int pageNum, int rowsPerPage)
	{
		MyApp.prepareRequest(this);
		JSONObject jso = new JSONObject();
		try
		{
			if (!searchKeyword.equals(""))//存在筛选条件
			{
				if (MyApp.isIdCard(searchKeyword))//如果是身份证号筛选
				{
					jso.put("gmsfhm", URLEncoder.encode(searchKeyword, "utf-8"));
				}
				else//姓名筛选
				{
					jso.put("xm", URLEncoder.encode(searchKeyword, "utf-8"));
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		params.put("dwpkid", dwpkid);
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", rowsPerPage);
		// If encoding fails, the error is only printed, userId is left out of the params, and the
		// request is still sent.
		try
		{
			params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"),"utf-8"));  // 用户id
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		params.put("queryCon", jso.toString()); // 查询条件
		MyApp.httpClient.get(
				AppConfig.URL+"mobile/rk/queryCyry.do?", params, new YuangongListResponseHandler(this,
						pageNum));
	}

	@Override
	public void initLayout()
	{
		setContentView(new HelpView(context,R.layout.commonlistview_refreshandloadmore_peoplesearch, "YuangongListActivity", "小助手"));
		// Reset here because the static flag outlives earlier instances and would otherwise force
		// a reload on the first resume.
		needReload = 0;
		dwpkid = getIntent().getStringExtra("dwbm");
	}

	@Override
	public void initViews()
	{
		searchButton = (TextView) findViewById(R.id.search);
		searchInput = (EditText) findViewById(R.id.ssxx);
		backButton = (ImageButton) findViewById(R.id.head_back);
		changeView = (TextView) findViewById(R.id.head_change);
		changeView.setVisibility(View.GONE);

		addButton = (Button) findViewById(R.id.right_Btn);
		addButton.setText("新增");
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(new YuangongAddListener(this));

		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("员工信息");
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		// Both pull-down refresh and pull-up load-more are enabled; YuangongPagingListener
		// receives these gestures.
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				getResources().getDrawable(R.drawable.arrow));

		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		// The adapter holds this same ArrayList, so clearing it and calling notifyDataSetChanged
		// empties the view.
		yuangongList = new ArrayList<YuangongBean>();
		adapter = new YuangongListAdapter(this, yuangongList);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new YuangongPagingListener(this));
		// 第一页自动加载
		loadList(1, rowsPerPage);
	}

	@Override
	public void initListeners()
	{
		searchButton.setOnClickListener(new YuangongSearchListener(this));
		backButton.setOnClickListener(new YuangongCloseListener(this));
		// 设置监听器
		listView.setOnItemClickListener(new YuangongItemClickListener(this));
	}

	@Override
	protected void onResume()
	{
		// refreshState 1 marks this as a refresh, so an offline failure does not decrement
		// pageNum.
		if(needReload!=0)
		{
			yuangongList.clear();
			adapter.notifyDataSetChanged();

			needReload=0;
			hasMore = true;
			refreshState = 1;
			loadList(1,  rowsPerPage);
			// Setting pageNum after loadList has the same effect, because loadList reads
			// this.pageNum only when refreshState is 0.
			pageNum=1;
		}
		super.onResume();
	}
	/**
	 * When offline or when hasMore is false, this stops both list spinners and sends no request;
	 * offline, a load-more also gives back its page. Otherwise it requests the given page.
	 */
	public void loadList(int pageNum, int rowsPerPage)
	{
		// Offline example: a load-more of page 3 with pageNum already 3 and refreshState 0 drops
		// pageNum to 2, so the next pull asks for page 3 again.
		if (!NetUtil.isNetworkAvailable(getBaseContext()))
		{
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			if (refreshState == 0 && this.pageNum == pageNum)
			{
				this.pageNum--;
			}
			adapter.notifyDataSetChanged();
			// Both spinners are stopped because the call may come from either gesture.
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		if (!hasMore)
		{
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		requestYuangongPage(pageNum, rowsPerPage);
	}
}
