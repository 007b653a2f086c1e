/*
 * Shows enterprise records in a paged list with pull-to-refresh, load-more, a search filter, a
 * personal ("gr") or area ("pcs") data source, and a popup of unit categories. The source comes
 * from the intent, or else from the saved "zacsource" preference, which is set to "gr" when
 * missing. initViews requests the "SQJW_DW_DWFL" dropdown for the popup and loads page 1. Loading
 * runs refreshList, then loadList, then EnterpriseListResponseHandler, with the paging fields
 * package-visible to the handler and listener classes. resumeFlag is public and static, so any
 * code can ask for a reload before this screen resumes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.ContentValues;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.enterprise.CompanyListAdapter;
import com.branenex.basicmanageandcontrol.qd.bean.QiyeBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangSuoListActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleText;
	Button rightButton;
	SwipeMenuListView listView;
	private TextView searchText;
	EditText searchEdit;
	/**
	 * When empty, no filter goes into queryCon.
	 */
	String filterText = "";
	int pageNum = 1;
	int loadType = 0;// 0加载更多，1下拉刷新
	int pageSize = 20;
	boolean hasMore = true;// 判断是否有更多的数据可以获取
	ArrayList<QiyeBean> items = null;
	CompanyListAdapter adapter;
	/**
	 * Static, so its value outlives any one instance of this screen.
	 */
	public static int resumeFlag = 0;// 1代表重新resume了，因此需要刷新页面
	String flag;
	String source;// 列表的来源（可能是责任区，也可能是个人）
	TextView changeText;// 切换数据来源的按钮
	/**
	 * Filled by ChangSuoAdapter from kefuList.
	 */
	PopupWindow popupWindow;
	private ListView popupList;
	private ChangSuoAdapter popupAdapter;
	ArrayList<ContentValues> kefuList;// 存储单位类别的值
	public static int filter = 0;

	private void loadDropdown(String droupName) {
		// The dropdown name is joined into the URL without encoding, and the reply goes to
		// ParamListResponseHandler.
		String url = "dictionary.do?action=getDrop&dropname=" + droupName;
		MyApp.httpClient.get(AppConfig.URL + "api/" + url, new ParamListResponseHandler(this));
	}

	private void initPopupWindow() {
		// initViews calls this first, so the popup and its adapter exist before loadDropdown sends
		// its request.
		View view = LayoutInflater.from(this).inflate(R.layout.popwindows_lx, null);
		popupList = (ListView) view.findViewById(R.id.kflist);
		popupAdapter = new ChangSuoAdapter();
		popupList.setAdapter(popupAdapter);
		popupList.setOnItemClickListener(new ChangSuoItemClickListener(ChangSuoListActivity.this));
		popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// A background drawable together with focusable lets the popup close on an outside touch
		// or a back press.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setAnimationStyle(R.style.AppBaseTheme);
		popupWindow.setFocusable(true);

	}

	/**
	 * 加载列表数据
	 * 
	 * @param pageNum
	 *            页数
	 * @param pageSize
	 *            页面大小
	 */
	private void loadList(int pageNum, int pageSize) {

		MyApp.showLoading(this);
		// queryCon carries the URL-encoded filter and, for the "gr" source, the login code as
		// cjzh. Example: source "pcs" with an empty filter gives "{}".
		JSONObject rtjsonObject = new JSONObject();
		try {
			if (!filterText.equals("")) {
				rtjsonObject.put("filter", URLEncoder.encode(filterText, "utf-8"));
			}
			if (source != null && source.equals("gr")) {// 代表列出的是个人的数据需要加
														// 采集账号
				rtjsonObject.put("cjzh", MyApp.getPreference("logincode"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", pageSize);
		try {
			// The login code is sent a second time, URL-encoded, as its own userId parameter.
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("queryCon", rtjsonObject.toString());
		// The page number is passed to the handler so that a failed load-more can be matched
		// against pageNum.
		MyApp.httpClient.get(AppConfig.URL + "mobile/dw/querytzhylist.do?", params, new EnterpriseListResponseHandler(ChangSuoListActivity.this, pageNum));
	}

	@Override
	public void initLayout() {
		HelpView rolelayout = new HelpView(context, R.layout.commonlistview_refreshandloadmore_cs, "ChangSuoListActivity", "小助手");
		setContentView(rolelayout);
		kefuList = new ArrayList<ContentValues>();
		flag = getIntent().getStringExtra("flag");
		items = new ArrayList<QiyeBean>();
		// Because the field is static, a value left by an earlier instance would otherwise force a
		// reload at the first onResume.
		resumeFlag = 0;
		source = getIntent().getStringExtra("source");
		if (source == null) {// 把原来的值拿出来
			// An empty string or the text "null" in the preference counts as unset, the same as
			// null.
			if (MyApp.getPreference("zacsource") != null && !MyApp.getPreference("zacsource").equals("") && !MyApp.getPreference("zacsource").equals("null")) {// 存在source，查出数据
				source = MyApp.getPreference("zacsource");
			} else {// 如果原来也没有存，需要存起来。默认显示的是个人的数据
				// The default is saved first and then read back, so later visits find "gr".
				MyApp.savePreference("zacsource", "gr");
				source = MyApp.getPreference("zacsource");
			}
		}
	}

	@Override
	public void initViews() {
		initPopupWindow();
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("企业信息");

		changeText = (TextView) findViewById(R.id.head_change);
		// Any value other than "gr" or "pcs" leaves the layout's own button text.
		if (source.equals("gr")) {
			changeText.setText("个人数据");
		} else if (source.equals("pcs")) {
			changeText.setText("责任区数据");
		}
		backButton = (ImageButton) findViewById(R.id.head_back);
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("新增");
		rightButton.setVisibility(View.VISIBLE);
		searchText = (TextView) findViewById(R.id.search);
		searchEdit = (EditText) findViewById(R.id.ssxx);
		loadDropdown("SQJW_DW_DWFL");
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

		adapter = new CompanyListAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new ChangSuoListRefreshListener(ChangSuoListActivity.this));
		// The first load runs with loadType still 0, so it is handled as a load-more.
		refreshList(1, pageSize);

	}

	@Override
	public void initListeners() {
		changeText.setOnClickListener(new ChangSuoListFilterClickListener(ChangSuoListActivity.this));
		searchText.setOnClickListener(new ChangSuoListSearchClickListener(ChangSuoListActivity.this));
		backButton.setOnClickListener(new ChangSuoListBackClickListener(ChangSuoListActivity.this));
		rightButton.setOnClickListener(new ChangSuoListPopupClickListener(ChangSuoListActivity.this));
		listView.setOnItemClickListener(new UnitTypeClickListener(ChangSuoListActivity.this));

	}

	@Override
	protected void onResume() {
		// Clearing resumeFlag here makes each request reload only once, starting again from page 1
		// as a refresh.
		if (resumeFlag != 0) {
			items.clear();
			adapter.notifyDataSetChanged();
			resumeFlag = 0;
			hasMore = true;
			loadType = 1;
			refreshList(1, pageSize);
			pageNum = 1;
		}
		super.onResume();
	}

	/**
	 * 根据页数刷新列表内容
	 * 
	 * @param pageNum
	 * @param pageSize
	 */
	public void refreshList(int pageNum, int pageSize) {
		// With no network, the indicators are stopped and a load-more gives back its page. No
		// request is sent and hasMore is left unchanged.
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {

			Toast.makeText(ChangSuoListActivity.this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			// Example: a load-more with this.pageNum 3 and pageNum 3 sets this.pageNum to 2.
			if (loadType == 0 && this.pageNum == pageNum) {
				this.pageNum--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
		} else {
			// With hasMore false, no request is sent and only the indicators are stopped.
			if (!hasMore) {
				adapter.notifyDataSetChanged();
				listView.stopRefresh();
				listView.stopLoadMore();
				return;
			}

			loadList(pageNum, pageSize);
		}
	}

	/**
	 * An inner class, so getCount always follows the activity's current kefuList. getItem returns
	 * null and getItemId returns 0, so row data must be read from kefuList by position.
	 */
	public class ChangSuoAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return kefuList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			ViewHolder holder = null;
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(context).inflate(R.layout.kefu_iteam, null);
				holder.titleText = (TextView) view.findViewById(R.id.title);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// Each category row shows the "name" value of its ContentValues entry.
			holder.titleText.setText(kefuList.get(position).getAsString("name"));
			return view;
		}

		class ViewHolder {
			TextView titleText;
		}

	}
}
