/*
 * Shows the current user's history as a paged, pull-to-refresh timeline. initViews builds the list
 * and adapter over the shared items list and requests page 1. loadPage either handles an offline
 * or exhausted state by stopping the list's indicators, or calls requestHistory. requestHistory
 * sends a GET with the page number, page size and encoded login code, and hands the reply to
 * GrowthListResponseHandler. GrowthAdapter renders each entry as a dated row whose year column
 * appears only where the year changes.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.GrouthBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MyGrouthActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;
	SwipeMenuListView listView;
	/**
	 * Backing list for the adapter, which holds this same reference, so additions show after
	 * notifyDataSetChanged.
	 */
	ArrayList<GrouthBean.sjlb> items;
	GrowthAdapter adapter;
	/**
	 * currentPage, pageOffset and hasMore are package-private paging state; loadPage reads them to
	 * choose between rolling back, stopping and requesting.
	 */
	int currentPage = 1;
	int pageOffset = 0;
	int pageSize = 20;
	boolean hasMore = true;

	@Override
	public void initLayout() {
		setContentView(R.layout.mygrouth);
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("我的成长历程");
		items = new ArrayList<GrouthBean.sjlb>();
		adapter = new GrowthAdapter(items);
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new GrowthListListener(this));
		// First load asks for page 1 with 20 rows.
		loadPage(1, pageSize);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new GrowthCloseListener(this));
	}

	public void loadPage(int currentPage, int pageSize) {
		// When offline it shows a toast and ends both the refresh and load-more animations, so the
		// list isn't left spinning.
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(MyGrouthActivity.this, "网络异常，请检查网络！",
					Toast.LENGTH_SHORT).show();
			// Rolls the page counter back only when no offset is set and the failed page is the
			// one currentPage points to; e.g. offline at startup, 1 == 1 and pageOffset is 0, so
			// currentPage becomes 0.
			if (pageOffset == 0 && this.currentPage == currentPage) {
				this.currentPage--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
		} else {
			// Once hasMore is false, further loads send no request and only stop the indicators.
			if (!hasMore) {
				adapter.notifyDataSetChanged();
				listView.stopRefresh();
				listView.stopLoadMore();
			} else {
				requestHistory(currentPage, pageSize);
			}
		}
	}

	/**
	 * 组织请求callback
	 * 
	 * @param page
	 * @param pagesize
	 */
	private void requestHistory(int page, int pagesize) {
		MyApp.showLoading(this);
		// Captured so the response handler knows which page the reply belongs to.
		final int curPageNum = page;
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("curPageNum", page);
		params.put("rowOfPage", pagesize);
		try {
			// userId is the stored "logincode" value, URL-encoded as UTF-8; on the exception only
			// the trace is printed and userId is not added.
			params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		MyApp.httpClient.get(AppConfig.URL + "mobile/queryOperatorHistory.do?",
				params, new GrowthListResponseHandler(this, curPageNum));
	}

	/**
	 * Adapter over the list it is given; it keeps the reference rather than a copy, so it reflects
	 * whatever the activity adds to items.
	 */
	class GrowthAdapter extends BaseAdapter {
		private List<GrouthBean.sjlb> records;

		public GrowthAdapter(List<GrouthBean.sjlb> records) {
			this.records = records;
		}

		@Override
		public int getCount() {
			return records.size();
		}

		@Override
		public Object getItem(int position) {
			return this.records.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;

			// Holder pattern: views are looked up once per inflated row and reused through the
			// view's tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(MyGrouthActivity.this.context)
						.inflate(R.layout.list_iteam_timeaxis, null);
				holder.leftLayout = (LinearLayout) convertView
						.findViewById(R.id.ly_left);
				holder.rightLayout = (LinearLayout) convertView
						.findViewById(R.id.ly_right);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.tv_content);
				holder.yearView = (TextView) convertView
						.findViewById(R.id.tv_year);
				holder.monthView = (TextView) convertView
						.findViewById(R.id.tv_month);
				holder.dayView = (TextView) convertView
						.findViewById(R.id.tv_day);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			GrouthBean.sjlb item = records.get(position);
			GrouthBean.sjlb frontItem = null;

			// Row 0 is compared with itself to avoid index -1, and its year column is always shown
			// below.
			if (position == 0) {
				frontItem = records.get(position);
			} else {
				frontItem = records.get(position - 1);
			}

			// cjsj needs at least two '-' and a third part of two or more characters: "YYYY-MM-DD
			// hh:mm" splits into "YYYY", "MM" and "DD hh:mm", shown as the year, "MM月" and "DD".
			String[] dates = item.cjsj.split("-");
			String[] frontDates = frontItem.cjsj.split("-");
			if (position == 0) {
				holder.leftLayout.setVisibility(View.VISIBLE);
			} else {
				// Hides the year column when this row has the same year as the row above, so
				// consecutive same-year rows share one year label.
				if (dates[0].equals(frontDates[0])) {
					holder.leftLayout.setVisibility(View.GONE);
				} else {
					holder.leftLayout.setVisibility(View.VISIBLE);
				}
			}
			// Four type codes map to fixed texts, and any other code shows the level-up text.
			if (item.type.equals("ZCSJ")) {
				holder.contentView.setText("您的账号注册啦！");
			} else if (item.type.equals("DLSJ")) {
				holder.contentView.setText("第一次登录！");
			} else if (item.type.equals("RWLQ")) {
				holder.contentView.setText("第一次领取任务！");
			} else if (item.type.equals("XXCJ")) {
				holder.contentView.setText("第一次采集信息！");
			} else {
				holder.contentView.setText("您的等级提升啦！");
			}
			// 年
			holder.yearView.setText(dates[0]);
			// 月
			holder.monthView.setText(dates[1] + "月");
			// 日
			holder.dayView.setText(dates[2].substring(0, 2));
			return convertView;
		}

		class ViewHolder {
			LinearLayout leftLayout;
			LinearLayout rightLayout;
			TextView yearView;
			TextView monthView;
			TextView dayView;
			TextView contentView;
		}
	}
}
