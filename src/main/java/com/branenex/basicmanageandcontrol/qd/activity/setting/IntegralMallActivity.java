/*
 * Shows the goods of one points-exchange activity in a pull-to-refresh, load-more list. initLayout
 * reads the "flag" extra, and the activity id "hdid" when the flag is "lb". initViews builds
 * GoodsAdapter over goodsList. With flag "sy" it only asks the server for the current time;
 * otherwise it loads page 1 of details and hides the "列表" button. loadPage guards every page
 * request, checking the network and hasMore before loadDetailPage runs. Response handlers and
 * listeners receive this activity, and paging state lives in its package-visible fields.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.IntegralMallBean;
import com.branenex.basicmanageandcontrol.qd.bean.IntegralMallGoodsBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class IntegralMallActivity extends BaseActivity {
	
	private ImageButton backButton;
	private TextView titleText;
	private Button rightButton;
	SwipeMenuListView listView;
	TextView periodText;
	TextView timeText;
	TextView descText;
	GoodsAdapter adapter;
	/**
	 * The adapter keeps this same list object, so rows added here appear after
	 * notifyDataSetChanged without making a new adapter.
	 */
	ArrayList<IntegralMallGoodsBean> goodsList = null;
	ArrayList<IntegralMallBean> beanList = null;
	String hdid;
	/**
	 * Page numbers start at 1; loadPage may lower this when a request cannot be sent.
	 */
	int currentPage = 1;
	int startRow = 0;
	int pageSize = 20;
	/**
	 * Once false, loadPage sends nothing and only stops the list indicators.
	 */
	boolean hasMore = true;
	private String sourceFlag;


	@Override
	public void initLayout() {
		setContentView(R.layout.commonlistview_refreshandloadmoreintegramall);
		sourceFlag = getIntent().getStringExtra("flag");
		// hdid is read only for flag "lb"; for any other flag it stays null.
		if (!"sy".equals(sourceFlag) && "lb".equals(sourceFlag)) {
			hdid = getIntent().getStringExtra("hdid");
		}
	}
	
	/**
	 * The url argument is not part of the request; it is only handed to
	 * IntegralMallListResponseHandler. The request itself carries just the encoded userId.
	 */
	final void loadGoodsList(String url){
		MyApp.showLoading(this);
		RequestParams params = new RequestParams();
		try {
			params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"),
					"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(AppConfig.URL
				+ "mobile/jfdh/jfdhList.do?",
				params, new IntegralMallListResponseHandler(this,url));
	}

	/**
	 * Takes no parameters and shows no loading indicator, unlike the other two requests.
	 */
	private void loadCurrentTime() {
		RequestParams params = new RequestParams();
		MyApp.httpClient.get(AppConfig.URL
				+ "mobile/jfdh/getCurrentTime.do?",
				params, new IntegralMallTimeResponseHandler(this));
	}
	/**
	 * Sends page number, page size, activity id and login code. pageNO is also passed to the
	 * handler so the reply can be matched to the page asked for. Unlike loadGoodsList, the userId
	 * here is not URL-encoded.
	 */
	private void loadDetailPage(int pageNO, int pageSize) {
		MyApp.showLoading(this);
		RequestParams params = new RequestParams();
		params.put("curPageNum", pageNO);
		params.put("rowOfPage", pageSize);
		params.put("dhId", hdid);
		params.put("userId", MyApp.getValue("logincode"));
		MyApp.httpClient.get(AppConfig.URL + "mobile/jfdh/jfdhDetail.do?",
				params, new IntegralMallGoodsResponseHandler(this,pageNO));
	}
	
	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("积分商店");
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("列表");
		rightButton.setVisibility(View.VISIBLE);
		
		periodText = (TextView) findViewById(R.id.period);
		timeText = (TextView) findViewById(R.id.time);
		descText = (TextView) findViewById(R.id.miaoshu);
		
		// Pull-to-refresh and load-more are both enabled, each with its own progress drawable.
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				this.getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				this.getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView()
				.setFooterProgressBarDrawable(
						this.getResources().getDrawable(
								R.drawable.progress_circular));
		
		goodsList = new ArrayList<IntegralMallGoodsBean>();
		beanList = new ArrayList<IntegralMallBean>();
		// The same goodsList reference is given to the adapter, which is how later additions reach
		// the rows.
		adapter = new GoodsAdapter(this, goodsList);
		
		listView.setAdapter(adapter);

		// Only flag "sy" takes the time path; any other flag, including null, goes straight to
		// page 1 and hides the right button.
		if ("sy".equals(sourceFlag)) {
			loadCurrentTime();
		} else {
			loadPage(1, pageSize);
			rightButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void initListeners() {
		listView.setAbOnListViewListener(new IntegralMallRefreshListener(IntegralMallActivity.this));
		backButton.setOnClickListener(new IntegralMallBackListener(IntegralMallActivity.this));
		rightButton.setOnClickListener(new IntegralMallListOpenListener(IntegralMallActivity.this));
		listView.setOnItemClickListener(new ItemClickListener(IntegralMallActivity.this));
	}

	/**
	 * Every path that sends no request still redraws the list and stops both the refresh and
	 * load-more indicators, so the list never stays in a loading state. With no network nothing is
	 * sent, a toast is shown, and a load-more's advanced page is taken back.
	 */
	protected void loadPage(int pageNO, int pageSize) {
		boolean networkAvailable = NetworkUtil.isNetworkAvailable(
				IntegralMallActivity.this.getBaseContext());
		if (!networkAvailable) {
			Toast.makeText(IntegralMallActivity.this, "网络异常，请检查网络！",
					Toast.LENGTH_SHORT).show();
			// For example, a load-more that has set currentPage to 3 and calls loadPage(3, 20)
			// drops it back to 2, but only while startRow is 0.
			if (startRow == 0 && currentPage == pageNO) {
				currentPage--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		if (!hasMore) {
			// The adapter is still notified so rows already in goodsList stay drawn.
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
		} else {
			loadDetailPage(pageNO, pageSize);
		}
	}
	
	/**
	 * getItem and getItemId both return the position, so click code must index goodsList itself to
	 * get a bean.
	 */
	class GoodsAdapter extends BaseAdapter {

		private Context context;
		private LayoutInflater inflater;
		private ImageLoader imageLoader;
		private DisplayImageOptions displayOptions;
		private ArrayList<IntegralMallGoodsBean> goodsList;

		public GoodsAdapter(Context context,
				ArrayList<IntegralMallGoodsBean> goodsList) {
			this.context = context;
			this.goodsList = goodsList;
			this.inflater = LayoutInflater.from(context);
			this.imageLoader = ImageLoader.getInstance();
			initImageOptions(context);
		}

		/**
		 * jktt_pic stands in while loading, for an empty URI and on failure. Images are cached in
		 * memory and on disk. RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, at the cost
		 * of transparency.
		 */
		private void initImageOptions(Context context) {
			displayOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.jktt_pic)
					.showImageForEmptyUri(R.drawable.jktt_pic)
					.imageScaleType(ImageScaleType.EXACTLY)
					.showImageOnFail(R.drawable.jktt_pic).cacheInMemory(true)
					.cacheOnDisk(true).considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		@Override
		public int getCount() {
			return goodsList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// A view is inflated and its children looked up only on first use; recycled views
			// reuse the holder stored in their tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.integralmall_iteam, null);
				viewHolder.picView = (ImageView) convertView
			            .findViewById(R.id.pic);
				viewHolder.nameText = (TextView) convertView
			            .findViewById(R.id.name);
				viewHolder.totalText = (TextView) convertView
			            .findViewById(R.id.zongshu);
				viewHolder.exchangedText = (TextView) convertView
			            .findViewById(R.id.duihuanliang);
				viewHolder.pointsText = (TextView) convertView
			            .findViewById(R.id.jifen);
				viewHolder.introText = (TextView) convertView
			            .findViewById(R.id.jianjie);
				viewHolder.markText = (TextView) convertView
			            .findViewById(R.id.mark);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			IntegralMallGoodsBean bean = goodsList.get(position);
			viewHolder.nameText.setText(bean.getHdwpmc());
			viewHolder.totalText.setText("活动数量：" + bean.getHdsl());
			viewHolder.exchangedText.setText("已兑换数量：" + bean.getDhcgsl());
			viewHolder.introText.setText(bean.getHdwpmc());
			viewHolder.pointsText.setText("所需积分：" + bean.getHddhjf());
			// hdsl and dhcgsl must be integer strings, or Integer.valueOf throws
			// NumberFormatException out of getView.
			int total = Integer.valueOf(bean.getHdsl());
			int exchanged = Integer.valueOf(bean.getDhcgsl());
			// a recycled row may have had its mark hidden
			viewHolder.markText.setVisibility(View.VISIBLE);
			// The two equals calls on literals return false for null, so a null hddhm reaches the
			// last test without throwing. With no exchange code, a sold-out item (total 10,
			// exchanged 10) shows "无", while total 10, exchanged 4 hides the mark. Any code at all
			// shows "已换".
			if ("".equals(bean.getHddhm()) || "null".equals(bean.getHddhm()) || bean.getHddhm() == null) {
				if ((total - exchanged) == 0) {
					viewHolder.markText.setText("无");
				} else {
					viewHolder.markText.setVisibility(View.GONE);
				}
			} else {
				viewHolder.markText.setText("已换");
			}
			// the first attachment is the goods picture
			String[] fjs = bean.getWpfj().split(",");
			// split always returns at least one element, so an empty wpfj gives a URL of "" and
			// the loader shows the empty-URI placeholder.
			String iconUrl = fjs.length > 0 ? fjs[0] : "";
			try {
				imageLoader.displayImage(
						iconUrl, viewHolder.picView,
						displayOptions);
			} catch (Exception e) {
			}
			return convertView;
		}

		private class ViewHolder {
			ImageView picView;
			TextView nameText;
			TextView totalText;
			TextView introText;
			TextView exchangedText;
			TextView pointsText;
			TextView markText;
		}
		
		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			// Null observers are dropped here, so the base class never receives one.
			if (observer != null){
				super.unregisterDataSetObserver(observer);
			}
		}

	}
}
