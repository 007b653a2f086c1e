/*
 * Lists actual-house records page by page from queryfw.do in a pull-to-refresh, load-more list
 * backed by RentalHouseListAdapter. The data scope comes from the "source" extra or the saved
 * fwsource setting. The "typee" extra also changes which buttons are shown and which query keys
 * are sent. In this class requestPage is the only caller of queryHouses: it checks the network and
 * hasMore before a request goes out, and RentalHouseListResponseHandler receives each page. Other
 * screens set the static needRefresh flag to make the next onResume reload from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.qd.bean.RentalHouseBean;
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

public class RentalHouseListActivity extends BaseActivity {

	private ImageButton backButton;
	SwipeMenuListView listView;
	private TextView titleView;
	private Button addButton;
	EditText addressEdit;
	TextView occupancyStatusView;
	/**
	 * An empty filterText or occupancyStatus leaves that key out of queryCon.
	 */
	String filterText = "";
	String occupancyStatus = "";
	
	String source;
	TextView switchButton;
	private TextView searchButton;
	/**
	 * Any nonzero value makes onResume clear the list and request page 1 again; initLayout resets
	 * it to 0.
	 */
	public static int needRefresh = 0;

	/**
	 * pageNum holds the last page requested and pageSize is sent as rowOfPage. loadState and
	 * hasMore decide in requestPage whether a request goes out and whether pageNum is stepped
	 * back.
	 */
	int pageNum = 1;
	int loadState = 0;
	int pageSize = 20;
	boolean hasMore = true;
	
	ArrayList<RentalHouseBean> houses = null;
	RentalHouseListAdapter adapter;
	String listType;
	
	@Override
	public void initLayout() {
		this.setContentView(new HelpView(context, R.layout.commonlistview_refreshandloadmore_search, "RentalHouseListActivity", "小助手"));
		needRefresh = 0;		
		
		Intent intent = getIntent();
		source = intent.getStringExtra("source");
		// With no source extra the saved fwsource setting is used. A missing, empty or literal
		// "null" setting is first replaced by "gr" and saved, so later visits also use gr.
		if (source == null) {
			if (MyApp.getSetting("fwsource") == null || MyApp.getSetting("fwsource").equals("") || MyApp.getSetting("fwsource").equals("null")) {
				MyApp.saveSetting("fwsource", "gr");
				source = MyApp.getSetting("fwsource");
			} else {
				source = MyApp.getSetting("fwsource");
			}
		}
		
		// A missing typee extra becomes "" so the string comparisons below compare against a
		// value.
		listType = intent.getStringExtra("typee");
		if (listType == null) {
			listType = "";
		}
		
	}

	@Override
	public void initViews() {
		searchButton = (TextView) findViewById(R.id.search);
		addressEdit = (EditText) this.findViewById(R.id.dzxx);
		occupancyStatusView = (TextView) this.findViewById(R.id.czqk);
		addButton = (Button) findViewById(R.id.right_Btn);
		addButton.setText("新增");
		addButton.setVisibility(View.VISIBLE);
		// On shfw lists the add button is hidden, though its listener is still attached.
		if (listType != null && listType.equals("shfw")) {
			addButton.setVisibility(View.GONE);
		}
		addButton.setOnClickListener(new AddRentalHouseClickListener(this));

		backButton = (ImageButton) findViewById(R.id.head_back);
		
		titleView = (TextView) findViewById(R.id.head_title);
		switchButton = (TextView) findViewById(R.id.head_change);
		
		// For shfw and sbfw lists the scope switch is hidden and source is forced to gr, replacing
		// whatever initLayout chose. A source other than gr or pcs, such as tj, leaves the switch
		// text as the layout sets it.
		if (null != listType && !listType.equals("null") && !listType.equals("") && (listType.equals("shfw") || listType.equals("sbfw"))) {
			switchButton.setVisibility(View.GONE);
			source = "gr";
		}
		if (source.equals("gr")) {
			switchButton.setText("个人数据");
		} else if (source.equals("pcs")) {
			switchButton.setText("责任区数据");
		}
		
		titleView.setText("房屋列表");

		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		
		houses = new ArrayList<RentalHouseBean>();
		adapter = new RentalHouseListAdapter(this.context, houses);
		listView.setAdapter(adapter);
		
		listView.setAbOnListViewListener(new RentalHouseListPagingListener(this));
		// The first page is requested right away. hasMore starts true, so only a missing network
		// stops this request.
		requestPage(1, pageSize);
		return;
	}

	private void queryHouses(int pageNum, int pageSize) {
		MyApp.showProgressDialog(this);
		
		JSONObject queryCon = new JSONObject();
		try {
			// Filter values are URL-encoded before they go into queryCon.
			if (!filterText.equals("")) {
				queryCon.put("filter", URLEncoder.encode(filterText, "utf-8"));
			}
			if (!occupancyStatus.equals("")) {
				queryCon.put("czqk", URLEncoder.encode(occupancyStatus, "utf-8"));
			}
			// In gr scope cjzh is set to the login code, except on shfw lists, which send
			// queryrange=gzyh below instead.
			if (null != source && source.equals("gr")) {
				if (null == listType || !listType.equals("shfw")) {
					queryCon.put("cjzh", MyApp.getSetting("logincode"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		RequestParams params = new RequestParams();
		params.put("type", "shiyoufangwu");
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", pageSize);
		try {
			params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("queryCon", queryCon.toString());
		if (null != listType && listType.equals("shfw")) {
			params.put("queryrange", "gzyh");
		}
		
		// source is sent only when it is tj. gr is expressed through cjzh, and pcs sends neither
		// key.
		if (null != source && source.equals("tj")) {
			params.put("source", source);
		}
		// pageNum is passed to the response handler along with the activity.
		MyApp.httpClient.get(AppConfig.URL + "mobile/fw/queryfw.do?", params,
				new RentalHouseListResponseHandler(this, pageNum));
		return;
	}

	@Override
	public void initListeners() {
		switchButton.setOnClickListener(new ToggleScopeClickListener(this));
		findViewById(R.id.czqk_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.czqk, "租赁形式", new String[] {"SQJW_CZQK"}, "zlxs"));

		searchButton.setOnClickListener(new SearchClickListener(this));
		backButton.setOnClickListener(new CloseListActivityClickListener(this));

		listView.setOnItemClickListener(new RentalHouseItemClickListener(this));
		return;
	}

	@Override
	protected void onResume() {
		// hasMore is reset so an earlier end-of-list state cannot block the reload. loadState 1
		// stops requestPage from stepping pageNum back if the network is down; pageNum is set to 1
		// only after the call.
		if (needRefresh != 0) {
			houses.clear();
			adapter.notifyDataSetChanged();
			needRefresh = 0;
			hasMore = true;
			loadState = 1;
			requestPage(1, pageSize);
			pageNum = 1;
		}

		super.onResume();
	}

	public void requestPage(int pageNum, int pageSize) {
		// With no network, nothing is sent and the refresh and load-more spinners are stopped.
		if (!NetworkUtil.isNetworkAvailable(this.getBaseContext())) {
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			// The page counter is stepped back only when loadState is 0 and the failed page equals
			// this.pageNum. For example, a failed load of page 3 while pageNum is 3 leaves pageNum
			// at 2.
			if (loadState == 0 && this.pageNum == pageNum) {
				this.pageNum -= 1;
			}
			
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}

		// Once hasMore is false, no request is made and only the spinners stop; onResume is where
		// it is set back to true.
		if (!hasMore) {
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}

		queryHouses(pageNum, pageSize);
		return;
	}

}
