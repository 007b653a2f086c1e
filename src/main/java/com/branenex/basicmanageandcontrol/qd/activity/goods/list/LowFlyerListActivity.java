/*
 * Shows a paged list of low, slow, small flying object records from the server, with pull to
 * refresh and load more, plus buttons to add a record, switch the data scope, search and go back.
 * initLayout settles the data scope and the address filter from the intent. initViews builds the
 * list and asks for page 1, and initListeners wires the remaining clicks. Every fetch passes
 * through loadPage, which checks the network and hasMore before loadList sends a GET. The listener
 * and handler classes built here each receive this activity, and the paging fields are
 * package-visible.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.LowFlyerBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LowFlyerListActivity extends BaseActivity {

	private Button rightButton;

	private ImageButton backButton;

	private TextView titleView;
	
	private TextView searchView;

	
	TextView addressView;
	TextView changeView;
	
	String source;

	String searchKey="";
	
	String dzbm;
	
	String dzmc;
	
	BaseViewHolderAdapter<LowFlyerBean> adapter;

	/**
	 * Page counter: loadPage may step it back by one, and onResume resets it to 1.
	 */
	int pageNum = 1;

	/**
	 * onResume sets this to 1 before a reload. loadPage rolls pageNum back only while it is 0.
	 */
	int refreshState = 0;

	int pageSize = 20;

	/**
	 * Once false, loadPage sends no request and only stops the spinners. onResume sets it back to
	 * true.
	 */
	boolean hasMore = true;

	SwipeMenuListView listView;

	/**
	 * Created in initLayout and cleared in place on reload, so the adapter keeps the same
	 * instance.
	 */
	ArrayList<LowFlyerBean> items = null;

	DisplayImageOptions displayOptions;

	/**
	 * Public and static. Any nonzero value makes the next onResume clear the list and reload page
	 * 1. The reload branch clears it again.
	 */
	public static int reloadFlag = 0;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.commonlistview_refreshandloadmore_dog,"LowFlyerListActivit","小助手"));
		items = new ArrayList<LowFlyerBean>();
		reloadFlag = 0;
		// An intent extra wins over the stored value, and the header label only knows "gr" and
		// "pcs".
		source=this.getIntent().getStringExtra("source");
		// Without an explicit source, reuse the stored one, defaulting to "gr"
		if(source==null){
			// A real null, an empty string and the literal text "null" all count as unset.
			if(MyApp.getValue("flyersource")!=null&&!MyApp.getValue("flyersource").equals("")&&!MyApp.getValue("flyersource").equals("null")){
				source=MyApp.getValue("flyersource");
			}else{
				MyApp.putValue("flyersource","gr");
				source=MyApp.getValue("flyersource");
			} 
		}
		// When present, dzbm is sent as a request parameter by loadList.
		dzbm=getIntent().getStringExtra("dzbm");
		dzmc=getIntent().getStringExtra("dzmc");
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		rightButton = (Button) findViewById(R.id.right_Btn);
		searchView = (TextView) findViewById(R.id.search);
		addressView=(TextView) findViewById(R.id.dzxx);
		titleView.setText("低慢小飞行物信息");
		changeView = (TextView) findViewById(R.id.head_change);
		// Any other value leaves the label as the layout defines it.
		if(source.equals("gr")){
			changeView.setText("个人数据");
		}else if(source.equals("pcs")){
			changeView.setText("责任区数据");
		};
		rightButton.setText("新增");
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new LowFlyerListRegisterClickListener(this));
		listView = (SwipeMenuListView) this.findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources()
						.getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				this.getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(
				this.getResources()
						.getDrawable(R.drawable.progress_circular));
		// The adapter wraps the items list itself, so changing the list and then calling
		// notifyDataSetChanged updates the rows.
		adapter = new LowFlyerListAdapter(this, context, items,R.layout.lowflyer_iteam);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new LowFlyerListPagingListener(this));
		// First fetch, with refreshState 0 and pageNum 1, so starting offline drops pageNum to 0.
		this.loadPage(1, pageSize);
		
	}

	@Override
	protected void onResume() {
		// hasMore is reset before loadPage, because otherwise a list that had reached its end
		// would return early and never reload. refreshState 1 stops loadPage from decrementing
		// pageNum when offline.
		if (reloadFlag != 0) {
			items.clear();
			adapter.notifyDataSetChanged();
			reloadFlag = 0;
			hasMore = true;
			refreshState = 1;
			this.loadPage(1, pageSize);
			// The request already used the argument 1, so setting the counter after the call does
			// not change it.
			pageNum = 1;
		}
		super.onResume();
	}

	@Override
	public void initListeners() {
		this.initImageOptions(context);
		changeView.setOnClickListener(new LowFlyerListSourceToggleListener(this));
		searchView.setOnClickListener(new LowFlyerListSearchListener(this));
		backButton.setOnClickListener(new LowFlyerListBackListener(this));
		listView.setOnItemClickListener(new LowFlyerListItemClickListener(this));
	}

	private void initImageOptions(Context mContext) {
		// One drawable covers loading, an empty URI and failure. RGB_565 uses half the bitmap
		// memory of ARGB_8888 but has no alpha.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.dmxfxw)
				.showImageForEmptyUri(R.drawable.dmxfxw)
				.imageScaleType(ImageScaleType.EXACTLY)
				.showImageOnFail(R.drawable.dmxfxw).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}


	public void loadPage(int pageNum, int pageSize) {
		// When offline on a load-more call for the page the counter holds, pageNum steps back:
		// pageNum 4 and loadPage(4, 20) leave it at 3. A refresh or another page number leaves it
		// alone. Spinners stop either way.
		if(!NetworkUtil.isNetworkAvailable(this.getBaseContext())){
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			if (refreshState == 0 && this.pageNum == pageNum) {
				this.pageNum--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		// Ends like the offline case, without a toast or a request.
		if(!hasMore){
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		this.loadList(pageNum,pageSize);
	}

	private void loadList(int pageNum, int pageSize) {
		MyApp.showLoading(this);
		// queryCon is a JSON string. searchKey goes in URL-encoded and only when non-empty, and
		// cjzh only for "gr", so "pcs" queries have no login filter. A failed put is printed, and
		// the request is still sent.
		JSONObject param=new JSONObject();
		try {
			if(!searchKey.equals("")){
				param.put("searchKey",java.net.URLEncoder.encode(searchKey, "utf-8"));
			}
			if(source!=null&&source.equals("gr")){
				param.put("cjzh",MyApp.getValue("logincode"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();   
		// The page comes from the argument, not the pageNum field.
		params.put("curPageNum", pageNum);
		params.put("rowOfPage", pageSize);
		// The login code is URL-encoded. If encoding fails, userId is omitted but the request
		// still goes out.
		try {
			params.put("userId", java.net.URLEncoder.encode(
					MyApp.getValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if(dzbm!=null){
			params.put("dzbm", dzbm);
		}
		params.put("queryCon", param.toString());
		// The handler is given the page number this request asked for.
		MyApp.httpClient.get(AppConfig.URL+"mobile/wp/getDmxfxwList.do?", params, new LowFlyerListResponseHandler(this,pageNum));

	}
}
