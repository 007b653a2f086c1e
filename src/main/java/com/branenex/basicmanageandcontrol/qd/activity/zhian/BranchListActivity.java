/*
 * Lists the branch companies of the unit named by the "dwbm" intent extra, 20 rows per page, with
 * pull-to-refresh and load-more. Every load goes through refreshList, which checks the network and
 * hasMore, then through loadList, which sends the page request to BranchListResponseHandler. A
 * result code 102 from another screen adds a branch/unit relation, and deleteRelation removes one
 * by pkid. The paging fields are package-visible, so the handler and listener classes in this
 * package read and change pageNum, loadType, hasMore and items.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.FgsBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchListActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleText;
	private Button rightButton;
	SwipeMenuListView listView;
	private TextView searchText;
	/**
	 * When empty, no searchKey goes into queryCon.
	 */
	String searchKey = "";
	/**
	 * The last page asked for; failed load-mores step it back by one.
	 */
	int pageNum = 1;
	int loadType = 0;// 0加载更多，1下拉刷新
	int pageSize = 20;
	boolean hasMore = true;// 判断是否有更多的数据可以获取
	ArrayList<FgsBean> items = null;
	private DisplayImageOptions imageOptions;
	BaseViewHolderAdapter<FgsBean> adapter;
	public int resumeFlag = 0;// 1代表重新resume了，因此需要刷新页面
	private TextView changeText;
	TextView dzxxText;

	/**
	 * Null when the intent has no "dwbm", and then loadList sends no dwbm parameter.
	 */
	private String deptCode;

	final void deleteRelation(String id){
		RequestParams para = new RequestParams();
		// The id goes in the query string and the body params stay empty; the reply goes to
		// BranchListRefreshHandler.
		String url = AppConfig.URL + "mobile/dw/logoffFgsdygx.do?" + "&pkid=" + id;
		MyApp.showLoading(this);
	    MyApp.httpClient.post(url, para, new BranchListRefreshHandler(BranchListActivity.this));
	}

	/**
	 * 添加分公司与单位关联关系
	 * 
	 * @param obj
	 *            分公司信息
	 */
	private void addRelation(JSONObject obj) {
		String url = "";
		RequestParams para = new RequestParams();
		try {
			// The JSON is URL-encoded as UTF-8 first and then passed through ParamEncoder.encode
			// before it is put in the query string.
			url = AppConfig.URL
					+ "mobile/dw/addFgsdygx.do?" + "&jsonstr="
					+ ParamEncoder.encode(URLEncoder.encode(obj.toString(), "utf-8"));
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		MyApp.showLoading(this);
	    MyApp.httpClient.post(url, para, new BranchListFetchHandler(BranchListActivity.this));
	}

	/**
	 * 设置加载图片的属性
	 * 
	 * @param context
	 */
	private void initImageOptions(Context context) {
		// The loading, empty-URI and failure placeholders all use the same drawable. RGB_565
		// stores 2 bytes per pixel instead of the 4 of ARGB_8888.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.atm)
				.showImageForEmptyUri(R.drawable.atm).imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.atm)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * Example: with an empty searchKey, queryCon is sent as "{}". A key is URL-encoded inside the
	 * JSON, and the JSON is then sent as a request parameter.
	 */
	private void loadList(int pageNum, int pageSize) {
		MyApp.showLoading(this);
		JSONObject rtjsonObject = new JSONObject();
		try {
			if (!searchKey.equals("")) {
				rtjsonObject.put("searchKey", URLEncoder.encode(searchKey, "utf-8"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", pageSize);
		if (deptCode != null) {
			params.put("dwbm", deptCode);
		}
		params.put("queryCon", rtjsonObject.toString());
		// The page number is passed to the handler so that it can compare it with pageNum when a
		// request fails.
		MyApp.httpClient.get(AppConfig.URL + "mobile/dw/queryFgsList.do?", params, new BranchListResponseHandler(BranchListActivity.this, pageNum));
	}

	@Override
	public void initLayout() {
		HelpView rolelayout = new HelpView(context, R.layout.commonlistview_refreshandloadmore_dog, "AtmListActivity", "小助手");
		setContentView(rolelayout);
		// This list is handed to the adapter in initViews, so the activity and the adapter share
		// one list object.
		items = new ArrayList<FgsBean>();
		deptCode = getIntent().getStringExtra("dwbm");
	}

	@Override
	public void initViews() {

		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		rightButton = (Button) findViewById(R.id.right_Btn);
		searchText = (TextView) findViewById(R.id.search);
		dzxxText = (TextView) findViewById(R.id.dzxx);

		titleText.setText("分公司信息");

		changeText = (TextView) findViewById(R.id.head_change);
		changeText.setVisibility(View.GONE);
		rightButton.setText("新增");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new BranchListOpenListener(BranchListActivity.this));

		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

		adapter = new BranchListAdapter(this, context, items, R.layout.fgs_item);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new BranchListPagingListener(BranchListActivity.this));
		// The first load runs with loadType still 0, so with no network pageNum drops from 1 to 0.
		refreshList(1, pageSize);

	}

	@Override
	public void initListeners() {
		initImageOptions(context);
		searchText.setOnClickListener(new BranchSearchClickListener(BranchListActivity.this));
		backButton.setOnClickListener(new FinishClickListener3(BranchListActivity.this));
		listView.setOnItemClickListener(new BranchItemClickListener(BranchListActivity.this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch is on resultCode, not requestCode. Only 102 is handled: it builds the address
		// name, address code and dwbm into JSON and posts it through addRelation.
		switch (resultCode) {
		case 102:
			Bundle bd = data.getExtras();
			JSONObject j = new JSONObject();
			try {
				j.put("fgsdzmc", bd.getString("xxdzvalue"));
				j.put("fgsdzbm", bd.getString("xxdzcode"));
				j.put("dwbm", deptCode);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			addRelation(j);
			break;

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		if (resumeFlag != 0) {
			items.clear();
			adapter.notifyDataSetChanged();
			// resumeFlag stays nonzero here, so every later onResume also clears and reloads.
			resumeFlag = 1;
			hasMore = true;
			loadType = 1;
			refreshList(1, pageSize);
			// pageNum is reset after the call. With loadType 1, the no-network branch does not
			// compare page numbers, so this order changes nothing there.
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
		// With no network, the refresh and load-more indicators are stopped and a load-more gives
		// back its page. No request is sent and hasMore is left unchanged.
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {

			Toast.makeText(BranchListActivity.this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			// Example: a load-more with this.pageNum 3 and pageNum 3 sets this.pageNum to 2.
			if (loadType == 0 && this.pageNum == pageNum) {
				this.pageNum--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
		} else {
			// Once a handler has cleared hasMore, both refresh and load-more stop here until
			// something sets it true again, as onResume does.
			if (!hasMore) {
				adapter.notifyDataSetChanged();
				listView.stopRefresh();
				listView.stopLoadMore();
				return;
			}

			loadList(pageNum, pageSize);
		}
	}
}
