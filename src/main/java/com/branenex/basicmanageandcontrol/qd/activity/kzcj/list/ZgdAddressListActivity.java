/*
 * Shows a paged, pull-to-refresh list of ZgdAddressBean records from zhiGaoDianDz/getList.do, with
 * no data-source switch and with the add and scope-change buttons hidden. initLayout creates the
 * list and initViews attaches the adapter and requests page 1. After that, every load goes through
 * requestPage, which checks network and canLoad and then calls loadList. loadList sends the page
 * and user parameters and passes the reply, tagged with its page number, to
 * ZgdAddressListResponseHandler. The listener and handler classes receive this activity and share
 * its package-private paging fields.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdAddressBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 制高点地址信息对象采集列表
 */
public class ZgdAddressListActivity extends BaseActivity {
	
	private ImageButton backButton;
	private TextView titleView;
	SwipeMenuListView listView;
	BaseViewHolderAdapter<ZgdAddressBean> adapter;
	TextView addressView;
	private TextView searchButton;
	/**
	 * Empty means loadList sends no searchKey parameter; it is compared with "" so it must stay
	 * non-null.
	 */
	String searchKey="";
	int pageNum = 1;
	/**
	 * Starts at 0 and onResume sets it to 1; requestPage only rolls pageNum back while it is 0.
	 */
	int loadPhase = 0;
	int pageSize = 20; //一次显示的个数  
	/**
	 * While false, requestPage skips the request and only stops the pull indicators.
	 */
	boolean canLoad = true;
	ArrayList<ZgdAddressBean> dataList = null;
	private Button addButton;
	// non-zero: the list is reloaded in onResume
	public static int needRefresh=0;
	
	@Override
	public void initLayout() {
		setContentView(new HelpView(context,R.layout.commonlistview_refreshandloadmore_dog,"ZgdAddressListActivity","小助手"));
		 dataList = new ArrayList<ZgdAddressBean>();
		 needRefresh=0;
	}

	@Override
	public void initViews() {
		
			backButton = (ImageButton)findViewById(R.id.head_back);
			titleView  = (TextView)findViewById(R.id.head_title);
			addButton = (Button)findViewById(R.id.right_Btn);
			addButton.setVisibility(View.GONE);
			// The scope-change header view is hidden because this list has no personal or area
			// data switch.
			findViewById(R.id.head_change).setVisibility(View.GONE);
			searchButton = (TextView)findViewById(R.id.search);
			addressView = (TextView)findViewById(R.id.dzxx);
	
			titleView.setText("制高点地址信息");
	
			listView = (SwipeMenuListView) findViewById(R.id.mylist);
			listView.setPullRefreshEnable(true);
			listView.setPullLoadEnable(true);
			listView.getHeaderView()
			.setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
			listView.getHeaderView().setHeaderArrowDrawable(this.getResources().getDrawable(R.drawable.arrow));
			listView.getFooterView()
			.setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
	
			// dataList is handed to the adapter here; onResume clears that same list before
			// reloading.
			adapter = new ZgdAddressListAdapter(this, context, dataList,R.layout.zgdaddress_iteam);
			listView.setAdapter(adapter);
			// 设置监听器
			listView.setAbOnListViewListener(new ZgdAddressRefreshListener(this));
	
			// Requested only after the adapter and list view exist, since requestPage uses both on
			// every path.
			this.requestPage(1, this.pageSize);

	}

	@Override
	public void initListeners() {
		searchButton.setOnClickListener(new ZgdAddressSearchListener(this));
		backButton.setOnClickListener(new ZgdAddressBackListener(this));
		listView.setOnItemClickListener(new ZgdAddressItemClickListener(this));

	}
	
	
	
	@Override
	protected void onResume(){
		
		// A non-zero static flag, settable from other screens, triggers an emptied list and a
		// fresh page 1 on return.
		if(ZgdAddressListActivity.needRefresh!=0){
			dataList.clear();
			adapter.notifyDataSetChanged();
			ZgdAddressListActivity.needRefresh = 1;
			this.canLoad = true;
			// With loadPhase at 1, the offline branch in requestPage leaves pageNum alone; pageNum
			// is then set to 1 after the call.
			this.loadPhase = 1;
			this.requestPage(1, this.pageSize);
			this.pageNum = 1;
		}
		super.onResume();
	}
	

	public void requestPage(final int pageNum, final int pageSize) {
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			// Trace: pageNum is 2, page 2 is requested offline and loadPhase is 0, so pageNum
			// drops to 1 and the next load-more asks for page 2 again.
			if (loadPhase == 0 && this.pageNum == pageNum) {
				this.pageNum--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		if(!canLoad){
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		loadList(pageNum, pageSize);

	}
	
	private void loadList(final int pageNum, final int pageSize){
		MyApp.showLoadingDialog(this);
		String url = AppConfig.URL + "mobile/zhiGaoDianDz/getList.do?";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		// Unlike the other lists, the key is encoded once and sent as a plain request parameter
		// rather than inside a JSON query.
		if (!this.searchKey.equals("")){
			try {
				params.put("searchKey", URLEncoder.encode(this.searchKey,"utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", pageSize);

		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		// The handler gets pageNum so it can tell which page the reply is for.
		com.branenex.basicmanageandcontrol.common.util.MyApp.httpClient.get(url,
				params, new ZgdAddressListResponseHandler(this,pageNum));
	}

}
