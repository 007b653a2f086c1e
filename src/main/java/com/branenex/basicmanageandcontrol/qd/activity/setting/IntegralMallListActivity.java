/*
 * Lists points-exchange activities and marks each as not started, in progress or ended against the
 * server's current time. initViews first requests that time through ObjResponseHandler. Page loads
 * go through loadPage, which checks the network and hasMore, then loadListPage, which sends page
 * number, size and encoded userId. IntegralMallListHandler receives the page number. ListAdapter2
 * draws rows from beanList, the same list the activity holds, and reads currentTime on every
 * getView.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.IntegralMallBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.libs.view.SwipeMenuListView;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class IntegralMallListActivity extends BaseActivity{
	private ImageButton backButton;
	private TextView titleText;
	private Button rightButton;
	SwipeMenuListView listView;
	ListAdapter2 adapter;
	ArrayList<IntegralMallBean> beanList = null;
	int currentPage = 1;
	int startRow = 0;
	int pageSize = 20;
	boolean hasMore = true;
	/**
	 * Holds the server time as text; it stays null until the time request succeeds.
	 */
	String currentTime;

	/**
	 * No loading indicator is shown for this request.
	 */
	private void loadCurrentTime() {
		RequestParams params = new RequestParams();
		MyApp.httpClient.get(AppConfig.URL +
				"mobile/jfdh/getCurrentTime.do?",
				params, new ObjResponseHandler(this));
	}

	/**
	 * UTF-8 is a charset every Java platform must support, so the encoding exception is not
	 * expected in practice. If it did occur, userId would be left out and the request still sent.
	 */
	private void loadListPage(int pageNO, int pageSize) {
		MyApp.showLoading(this);
		RequestParams params = new RequestParams();
		params.put("curPageNum", pageNO);
		params.put("rowOfPage", pageSize);
		try {
			params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"),
					"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(AppConfig.URL +
				"mobile/jfdh/jfdhList.do?",
				params, new IntegralMallListHandler(this, pageNO));
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.commonlistview_refreshandloadmoreintegramalllist);
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		// The right button is not given text or visibility here, so it keeps what the layout sets.
		rightButton = (Button) findViewById(R.id.right_Btn);
		titleText.setText("积分商店");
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

		beanList = new ArrayList<IntegralMallBean>();
		// The adapter holds the same beanList object, so additions made through the activity show
		// after notifyDataSetChanged.
		adapter = new ListAdapter2(this, beanList);
		listView.setAdapter(adapter);
		
		// Rows can only be drawn once currentTime holds a digit string, because getView parses it
		// with Long.valueOf, so ObjResponseHandler loads the first page after the time arrives.
		loadCurrentTime();
	}

	@Override
	public void initListeners() {
		listView.setAbOnListViewListener(new IntegralMallListRefreshListener(IntegralMallListActivity.this));
		backButton.setOnClickListener(new IntegralMallListBackListener(
				IntegralMallListActivity.this));
		rightButton.setOnClickListener(new IntegralMallListEmptyClickListener(IntegralMallListActivity.this));
		listView.setOnItemClickListener(new IntegralMallListItemClickListener(IntegralMallListActivity.this));
	}

	/**
	 * Every path that sends no request still redraws the list and stops both indicators. With no
	 * network a toast is shown, and a load-more takes back the page its listener advanced.
	 */
	protected void loadPage(int pageNO, int pageSize) {
		boolean networkAvailable = com.branenex.libs.view.NetworkUtil.isNetworkAvailable(
				IntegralMallListActivity.this.getBaseContext());
		if (!networkAvailable) {
			Toast.makeText(IntegralMallListActivity.this, "网络异常，请检查网络！",
					Toast.LENGTH_SHORT).show();
			// For example, a load-more calling loadPage(4, 20) after currentPage became 4 sets it
			// back to 3, but only while startRow is 0.
			if (startRow == 0 && currentPage == pageNO) {
				currentPage--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		if (!hasMore) {
			// Existing rows are redrawn even though no request is sent.
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
		} else {
			loadListPage(pageNO, pageSize);
		}
	}

	/**
	 * Like GoodsAdapter, getItem returns the position, so callers look the bean up in beanList
	 * themselves.
	 */
	class ListAdapter2 extends BaseAdapter {

		private Context context;
		private LayoutInflater inflater;
		private ArrayList<IntegralMallBean> beanList;

		public ListAdapter2(Context context, ArrayList<IntegralMallBean> beanList) {
			this.context = context;
			this.beanList = beanList;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return beanList.size();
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
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.integralmalllist_iteam, null);
				viewHolder.nameText = (TextView) convertView
			            .findViewById(R.id.name);
				viewHolder.timeText = (TextView) convertView
			            .findViewById(R.id.time);
				viewHolder.introText = (TextView) convertView
			            .findViewById(R.id.jianjie);
				viewHolder.markText = (TextView) convertView
			            .findViewById(R.id.mark);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			IntegralMallBean bean = beanList.get(position);
			viewHolder.nameText.setText(bean.getTitle());
			// Begin and end are shown as received, joined by a dash.
			viewHolder.timeText.setText(bean.getBeginTime()+ "-" + bean.getEndTime());
			viewHolder.introText.setText(bean.getHdms());
			// times are compared as plain digit strings with separators removed
			String beginTime=bean.getBeginTime().replaceAll("-|:", "").replace(" ", "");
			String endTime=bean.getEndTime().replaceAll("-|:", "").replace(" ", "");
			// A value left with other non-digit characters, or one too long for a long, makes
			// Long.valueOf throw NumberFormatException.
			long beginTimeLong = Long.valueOf(beginTime);
			long endTimeLong = Long.valueOf(endTime);
			long currentTimeLong = Long.valueOf(currentTime);
			// Both bounds are inclusive: a begin or end equal to the current time counts as in
			// progress.
			if (beginTimeLong > currentTimeLong) {
				viewHolder.markText.setText("未开始");
			} else if (endTimeLong < currentTimeLong){
				viewHolder.markText.setText("已结束");
			} else {
				viewHolder.markText.setText("进行中");
			}
			return convertView;
		}

		private class ViewHolder {
			TextView nameText;
			TextView timeText;
			TextView markText;
			TextView introText;
		}
		
		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			// Null observers are dropped, so the base class never receives one.
			if (observer != null){
				super.unregisterDataSetObserver(observer);
			}
		}

	}
}
