/*
 * Shows a paged, pull-to-refresh list of addresses that can be filtered by search text, address
 * type and marking status. loadPage checks the network and the hasMore flag, then calls
 * requestAddressList. That method turns the spinner labels into codes through two static maps and
 * sends a GET request with the page number, the page size, the login code and a JSON query. The
 * response goes to an LpbListResponseHandler created with this activity and the requested page.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.LpbBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LpbListActivity extends BaseActivity {

	/**
	 * Maps the address-type spinner labels to the codes sent as addSchObj. A label that is not a
	 * key gives null, and URLEncoder.encode(null, ...) throws NullPointerException, so the spinner
	 * entries must match these keys exactly.
	 */
	private final static Map<String, String> dzlxCodes = new HashMap<String, String>();

	/**
	 * Same lookup for the marking-status spinner, whose code is sent as fwzt.
	 */
	private final static Map<String, String> fwztCodes = new HashMap<String, String>();
	static {
		// The "all" entries map to an empty code, which encodes to an empty string in the query.
		dzlxCodes.put("全地址", "");
		dzlxCodes.put("门牌号", "2");
		dzlxCodes.put("楼盘号", "3");
		dzlxCodes.put("单元", "4");
		dzlxCodes.put("户", "5");
		// 房屋状态
		fwztCodes.put("全部", "");
		fwztCodes.put("已标注", "1");
		fwztCodes.put("未标注", "0");
	}

	private EditText searchEdit;
	private TextView searchButton;
	private ImageButton backButton;
	private TextView titleView;

	private Spinner dzlxSpinner;
	private Spinner fwztSpinner;

	LinearLayout dzlxLayout, dzztLayout;
	
	/**
	 * requestFocus does nothing on a view that cannot take focus, so both focusable flags are set
	 * before the request.
	 */
	final void focusView(View v) {
		v.setFocusable(true);
		v.setFocusableInTouchMode(true);
		v.requestFocus();
	}

	/** 列表组件 */
	SwipeMenuListView listView;
	ArrayList<LpbBean> addressItems = null;

	/** 列表适配器 */
	LpbAdapter listAdapter;

	/**
	 * Field page counter, separate from the curPage parameters of loadPage and requestAddressList,
	 * which shadow it.
	 */
	int curPage = 1; // 当前页

	int startRow = 0;
	int rowsPerPage = 20; // 每页条数

	/**
	 * Once false, loadPage sends no more requests and only stops the refresh and load-more
	 * indicators.
	 */
	boolean hasMore = true;

	/**
	 * 请求地址数据
	 * 
	 * @param curPage
	 *            当前页码
	 * @param rowsPerPage
	 *            每页条数
	 */
	private void requestAddressList(final int curPage, int rowsPerPage) {
		MyApp.showLoading(LpbListActivity.this);

		// The search text and both filter codes are each URL-encoded, then the whole object is
		// sent as a string in the queryCon parameter.
		JSONObject queryObj = new JSONObject();
		try {
			queryObj.put("addressName", URLEncoder.encode(searchEdit.getEditableText().toString(), "utf-8"));
			// getSelectedItem is looked up directly as a map key, so it must be the same label
			// string used in the static block.
			queryObj.put("fwzt", URLEncoder.encode(fwztCodes.get(fwztSpinner.getSelectedItem()), "utf-8"));
			queryObj.put("addSchObj", URLEncoder.encode(dzlxCodes.get(dzlxSpinner.getSelectedItem()), "utf-8"));

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("curPageNum", curPage);
		params.put("rowOfPage", rowsPerPage);
		try {
			// The login code stored in preferences identifies the user to the server.
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("queryCon", queryObj.toString());

		String url = AppConfig.URL + "mobile/bzdzManage/getAddressManageList.do?";
		// The handler keeps the requested page number, so it can tell which page a response
		// belongs to.
		MyApp.httpClient.get(url, params, new LpbListResponseHandler(this, curPage));
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.lpb_refreshandloadmore, "LpbListActivity", "小助手"));
	}

	@Override
	public void initViews() {
		searchButton = (TextView) findViewById(R.id.search);
		searchEdit = (EditText) findViewById(R.id.ssxx);
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		// 页面标题
		titleView.setText("辖区地址列表");
		// 搜索条件
		dzlxSpinner = (Spinner) findViewById(R.id.dzlxSp);
		fwztSpinner = (Spinner) findViewById(R.id.fwztSp);
		dzlxLayout = (LinearLayout) findViewById(R.id.dzlx_ly);
		dzztLayout = (LinearLayout) findViewById(R.id.dzzt_ly);

		listView = (SwipeMenuListView) findViewById(R.id.mylist);

		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);

		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

		addressItems = new ArrayList<LpbBean>();
		listAdapter = new LpbAdapter(context, addressItems);
		listView.setAdapter(listAdapter);
		listView.setAbOnListViewListener(new LpbListRefreshListener(this));

		// The first page is loaded as soon as the views exist, using the default of 20 rows per
		// page.
		loadPage(1, rowsPerPage);
	}

	@Override
	public void initListeners() {
		searchButton.setOnClickListener(new LpbListClearClickListener(this));
		backButton.setOnClickListener(new LpbListBackClickListener(this));
		dzlxSpinner.setOnTouchListener(new LpbListTouchListenerOne(this));
		dzlxLayout.setOnTouchListener(new LpbListTouchListenerTwo(this));
		dzztLayout.setOnTouchListener(new LpbListTouchListenerThree(this));
		// 点击spinner
		fwztSpinner.setOnTouchListener(new LpbListTouchListenerFour(this));
		listView.setOnItemClickListener(new LpbListItemClickListener(this));
	}

	/**
	 * 请求指定页码地址数据
	 * 
	 * @param curPage
	 * @param rowsPerPage
	 */
	public void loadPage(int curPage, int rowsPerPage) {
		// With no network, a toast is shown and both list indicators are stopped so the list does
		// not keep spinning.
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(LpbListActivity.this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			listAdapter.notifyDataSetChanged();
			// The page counter is rolled back only when no rows have been loaded yet and the
			// failed request was for the current page. For example, curPage 1, startRow 0 and
			// loadPage(1, 20) offline leaves curPage at 0.
			if (startRow == 0 && this.curPage == curPage) {
				this.curPage--;
			}
			listView.stopRefresh();
			listView.stopLoadMore();
		} else {
			//没有更多相关信息
			if (!hasMore) {
				// When the server has no more rows, the list is redrawn and the indicators are
				// stopped without a request.
				listAdapter.notifyDataSetChanged();
				listView.stopRefresh();
				listView.stopLoadMore();
				return;
			}
			requestAddressList(curPage, rowsPerPage);
		}
	}
}
