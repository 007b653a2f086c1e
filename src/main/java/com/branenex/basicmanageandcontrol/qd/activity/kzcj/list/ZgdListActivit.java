/*
 * Shows a paged, pull-to-refresh list of ZgdBean records from zhiGaoDian/getList.do. The list can
 * be filtered by a search key, by attributeFilter and typeFilter, and by data source. initLayout
 * resolves dataSource, initViews attaches the adapter and requests page 1, and initListeners wires
 * the scope toggle, three PoliceRegionPickerListener pickers, search, back and item taps.
 * requestPage checks the network and canLoad, then loadList puts the filters into the URL query
 * string by hand while paging and user go in RequestParams. The reply goes to
 * ZgdListResponseHandler with its page number. The helper classes receive this activity and share
 * its package-private fields.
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
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBean;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ZgdListActivit extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	SwipeMenuListView listView;
	BaseViewHolderAdapter<ZgdBean> adapter;
	TextView addressView,attributeView,typeView,changeView;
	private TextView searchButton,verifyView;
	String dataSource;
	/**
	 * Both of these are compared with "" in loadList, so they must stay non-null; empty means that
	 * filter is left out of the URL.
	 */
	String searchKey = "";
	String attributeFilter = "";
	/**
	 * Sent in the URL under the parameter name zjlx.
	 */
	String typeFilter = "";
	private String hlzt = "";
	int pageNum = 1;
	/**
	 * Starts at 0 and onResume sets it to 1; requestPage only rolls pageNum back while it is 0.
	 */
	int loadPhase = 0;
	int pageSize = 20;
	/**
	 * While false, requestPage sends no request and only stops the pull indicators.
	 */
	boolean canLoad = true;
	ArrayList<ZgdBean> dataList = null;
	private Button addButton;
	// non-zero: the list is reloaded in onResume
	public static int needRefresh = 0;
	private DisplayImageOptions imageOptions;

	private void initImageOptions(Context context) {
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.gcjz).showImageForEmptyUri(R.drawable.gcjz)
				.imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.gcjz).cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.commonlistview_refreshandloadmore_zgd, "ZgdListActivit", "小助手"));
		dataList = new ArrayList<ZgdBean>();
		needRefresh = 0;
		// An intent extra wins; otherwise the saved "zgdsource" setting is used unless it is null,
		// empty or the text "null", in which case "gr" is stored and read back.
		dataSource = getIntent().getStringExtra("source");
		if (dataSource == null) {
			if (MyApp.getSetting("zgdsource") != null
					&& !MyApp.getSetting("zgdsource").equals("")
					&& !MyApp.getSetting("zgdsource").equals("null")) {
				dataSource = MyApp.getSetting("zgdsource");
			} else {
				MyApp.putSetting("zgdsource", "gr"); // 默认为个人数据
				dataSource = MyApp.getSetting("zgdsource");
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
		attributeView = (TextView) findViewById(R.id.jzwsx);
		typeView = (TextView) findViewById(R.id.jzlx);
		verifyView = (TextView) findViewById(R.id.hlbz);
		titleView.setText("制高点信息");
		changeView = (TextView)findViewById(R.id.head_change);
		// Relies on initLayout having set dataSource; values other than "gr" and "pcs" keep the
		// layout's label.
		if (dataSource.equals("gr")) {
			changeView.setText("个人数据");
		} else if (dataSource.equals("pcs")) {
			changeView.setText("责任区数据");
		}
		addButton.setText("新增");
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(new ZgdListNewClickListener(this));
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				this.getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));

		adapter = new ZgdListAdapter(this, context, this.dataList, R.layout.zgd_iteam);
		listView.setAdapter(adapter);
		// 设置监听器
		listView.setAbOnListViewListener(new ZgdListRefreshListener(this));

		// Issued after the adapter is attached because requestPage touches the adapter and list
		// view on every path.
		this.requestPage(1, this.pageSize);
	}

	@Override
	public void initListeners() {
		initImageOptions(context);
		changeView.setOnClickListener(new ZgdListSourceToggleListener(this));
		// Each picker is given a view id, a title, one code-table key and a short field key.
		findViewById(R.id.jzwsx).setOnClickListener(new PoliceRegionPickerListener(this,R.id.jzwsx, "建筑物属性", new String[] { "SQJW_ZGDGL_JZWSX" }, "jzwsx"));
		findViewById(R.id.jzlx).setOnClickListener(new PoliceRegionPickerListener(this,R.id.jzlx, "建筑类型", new String[] { "SQJW_JZLX" }, "jzlx"));
		findViewById(R.id.hlbz).setOnClickListener(new PoliceRegionPickerListener(this,R.id.hlbz, "核录标志", new String[] { "SQJW_HLBZ" }, "hlbz"));
		searchButton.setOnClickListener(new ZgdListSearchListener(this));
		backButton.setOnClickListener(new ZgdListBackListener(this));
		listView.setOnItemClickListener(new ZgdListItemClickListener(this));

	}

	@Override
	protected void onResume() {
		// A non-zero static flag set elsewhere empties the list and refetches page 1 when this
		// screen returns.
		if (ZgdListActivit.needRefresh != 0) {
			dataList.clear();
			adapter.notifyDataSetChanged();
			ZgdListActivit.needRefresh = 0;
			canLoad = true;
			// loadPhase 1 keeps the offline branch from decrementing pageNum, and pageNum is reset
			// to 1 after the call.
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
			// Trace: pageNum is 4, page 4 is requested offline and loadPhase is 0, so pageNum
			// becomes 3 and the next load-more retries page 4.
			if (loadPhase == 0 && this.pageNum == pageNum) {
				this.pageNum--;
			}
			adapter.notifyDataSetChanged();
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
		String url = AppConfig.URL + "mobile/zhiGaoDian/getList.do?";
		// The separator before cjzh depends on whether searchKey was added first. With key "a b"
		// and source "gr" the URL ends "?searchKey=a%2Bb&cjzh=" plus the login code; with no key
		// it ends "?cjzh=" plus the login code.
		if (!this.searchKey.equals("") ){
			try {
				// the search key is URL-encoded twice
				url += "searchKey="+URLEncoder.encode(URLEncoder.encode(this.searchKey,"utf-8"),"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (dataSource != null && dataSource.equals("gr")) {
				url += "&cjzh=" + MyApp.getSetting("logincode");
			}
		} else if (dataSource != null && dataSource.equals("gr")) {
			url += "cjzh=" + MyApp.getSetting("logincode");
		}
		if (!this.attributeFilter.equals("") ){
			// These two filters are encoded once with the platform default charset and always
			// appended with a leading "&".
			url += "&jzwsx="+URLEncoder.encode(this.attributeFilter);
		}
		if (!this.typeFilter.equals("") ){
			url += "&zjlx="+URLEncoder.encode(this.typeFilter);
		}
		// Paging and user values travel as request parameters, added alongside the query string
		// already built into url.
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", pageSize);

		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		com.branenex.basicmanageandcontrol.common.util.MyApp.httpClient.get(url,
				params, new ZgdListResponseHandler(this,pageNum));
	}
}
