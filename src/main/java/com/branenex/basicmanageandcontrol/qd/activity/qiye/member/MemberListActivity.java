/*
 * Paged, searchable list of club members for one unit. initViews sets up the pull-to-refresh list
 * and its MemberListAdapter, then requests page 1, and the refresh, search, add, back and item
 * listeners drive later loads. Each load passes through loadMembers, which checks the network and
 * canLoad before requestMembers sends a GET. MemberListResponseHandler receives the reply along
 * with the page number. The static refreshFlag lets other screens, such as SubmitRegisterListener
 * after an edit, ask for a full reload on the next onResume.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.MemberBean;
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

public class MemberListActivity  extends BaseActivity{

	/**
	 * Static, so another screen can set it while this one is paused. Any nonzero value makes
	 * onResume clear the rows and load page 1, and initLayout resets it to 0.
	 */
	public static int refreshFlag = 0;

	// 各个控件
	private ImageButton backButton;
	private TextView titleView, searchButton, changeView;
	EditText searchEdit;
	SwipeMenuListView listView;
	private Button rightButton;
	MemberListAdapter adapter;
	// 当前页数
	int pageNum = 1;
	// 数据状态
	int pageState = 0;
	// 每页数量
	int pageSize = 20;
	// 是否可以加载
	boolean canLoad = true;
	/**
	 * Created in initViews and passed to MemberListAdapter; onResume clears it before calling
	 * notifyDataSetChanged.
	 */
	ArrayList<MemberBean> members = null;
	/**
	 * All three default to "" rather than null, so requestMembers can call keyword.equals and
	 * compare dwlx without null checks; initLayout keeps that by mapping missing extras to "".
	 */
	String unitCode = "", dwlx = "", keyword = "";

	/**
	 * With an empty keyword, queryCon is "{}". Otherwise the keyword, URL-encoded as UTF-8, goes
	 * under sfzh when MyApp.isIdCardNumber accepts it and under xm if not. dwlx "F00" selects
	 * getDmxhkfxjlbCyList and any other value selects getWrjsjlbCyList. For page 2 with pageSize
	 * 20 the GET carries curPageNum=2 and rowOfPage=20.
	 */
	private void requestMembers(final int page, int rowCount) {
		MyApp.showLoading(this);
		JSONObject json = new JSONObject();
		try {
			if (!keyword.equals("")) {
				if (MyApp.isIdCardNumber(keyword)) {
					json.put("sfzh", URLEncoder.encode(keyword, "utf-8"));
				} else {
					json.put("xm", URLEncoder.encode(keyword, "utf-8"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("jlbId", unitCode);
		params.put("curPageNum", page);
		params.put("rowOfPage", rowCount);
		try {
			params.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("queryCon", json.toString());
		String url = "F00".equals(dwlx) ? AppConfig.URL
				+ "mobile/collectionManage/getDmxhkfxjlbCyList.do?" : AppConfig.URL
				+ "mobile/collectionManage/getWrjsjlbCyList.do?";
		// The handler is given the requested page as well as the activity.
		MyApp.httpClient.get(url, params, new MemberListResponseHandler(this, page));
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,R.layout.commonlistview_refreshandloadmore_peoplesearch,"YuangongListActivity","小助手"));
		refreshFlag = 0;
		dwlx = getIntent().getStringExtra("dwlx");
		if (dwlx == null) {
			dwlx = "";
		}
		unitCode = getIntent().getStringExtra("dwbm");
		if (unitCode == null) {
			unitCode = "";
		}
	}

	@Override
	public void initViews() {
		searchButton = (TextView) findViewById(R.id.search);
		searchEdit = (EditText) findViewById(R.id.ssxx);
		backButton = (ImageButton) findViewById(R.id.head_back);
		changeView = (TextView) findViewById(R.id.head_change);
		changeView.setVisibility(View.GONE);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("新增");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new MemberListAddClickListener(this));
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("俱乐部成员信息");
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		members = new ArrayList<MemberBean>();

		adapter = new MemberListAdapter(this, members);

		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new MemberListPullRefreshListener(this));
		// The first load runs here, after adapter and listView exist, because loadMembers uses
		// both even when it sends nothing.
		this.loadMembers(1, pageSize);
	}

	@Override
	public void initListeners() {
		searchButton.setOnClickListener(new MemberListSearchClickListener(this));
		backButton.setOnClickListener(new MemberListBackClickListener(this));
		listView.setOnItemClickListener(new MemberListItemClickListener(this));
	}

	@Override
	protected void onResume() {
		// canLoad is reset so the reload passes its guard, and pageState 1 skips the no-network
		// page give-back, which needs pageState 0. pageNum is set to 1 only after the call, so
		// loadMembers still sees the old value.
		if (refreshFlag != 0) {
			members.clear();
			adapter.notifyDataSetChanged();
			refreshFlag = 0;
			canLoad = true;
			pageState = 1;
			this.loadMembers(1, pageSize);
			pageNum = 1;
		}
		super.onResume();
	}

	/**
	 * Guards every request. With no network or with canLoad false, it stops the refresh and
	 * load-more indicators and leaves the rows as they are; with no network a load-more also gives
	 * back its page.
	 */
	public void loadMembers(int page, int rowCount) {
		if (NetworkUtil.isNetworkAvailable(getBaseContext()) == false) {
			Toast.makeText(MemberListActivity.this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			// Example: pageNum 3, page 3, pageState 0 and no network leave pageNum at 2, so the
			// next load-more asks for page 3 again.
			if (pageState == 0 && pageNum == page) {
				pageNum--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();// 用于在加载更多结束后恢复“加载更多”的状态
		} else {
			if (canLoad == false) {
				adapter.notifyDataSetChanged();
				listView.stopRefresh();
				listView.stopLoadMore();// 用于在加载更多结束后恢复“加载更多”的状态
				return;
			}
			requestMembers(page, rowCount);
		}
	}
}
