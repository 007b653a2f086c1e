/*
 * Shows the signed-in user's login history as a list that supports pull-to-refresh and load-more.
 * initViews binds the list to an adapter over the shared entries list and asks for page 1.
 * loadPage decides, from connectivity and hasMore, whether loadHistory sends a GET whose result
 * goes to LogEntryResponseHandler. Each row splits an entry's remark into a model and a phone
 * number, and shows the login date beside them.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.LogEntryBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.libs.view.NetworkUtils;
import com.branenex.libs.view.SwipeMenuListView;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class LogEntryActivity extends BaseActivity {
	private ImageButton backButton;
	private TextView titleView;
	SwipeMenuListView listView;
	LogEntryAdapter adapter;
	/**
	 * Backing list shared by reference with the adapter, so any rows added to it show up after
	 * notifyDataSetChanged.
	 */
	ArrayList<LogEntryBean> entries = null;
	/**
	 * Starts at 1; loadPage steps it back by one when a request for this same page cannot be sent
	 * for lack of network and pageOffset is 0.
	 */
	int curPage = 1;
	int pageOffset = 0;
	int pageSize = 20;
	/**
	 * While false, loadPage sends nothing and only ends the list's indicators.
	 */
	boolean hasMore = true;

	@Override
	public void initLayout() {
		setContentView(R.layout.commonlistview_refreshandloadmoredljl);
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("登陆记录");
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(
				getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		entries = new ArrayList<LogEntryBean>();
		adapter = new LogEntryAdapter(this, entries);
		listView.setAdapter(adapter);
		loadPage(1, pageSize);
	}

	@Override
	public void initListeners() {
		listView.setAbOnListViewListener(new PageRefreshListener(this));
		backButton.setOnClickListener(new LogEntryFinishListener(this));
	}

	/**
	 * Entry point for every page request. When no request is sent, because there is no network or
	 * hasMore is false, no response handler will run, so the refresh and load-more indicators are
	 * stopped here.
	 */
	protected void loadPage(int page, int rowsPerPage) {
		if (!NetworkUtils.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(LogEntryActivity.this, "网络异常，请检查网络！",
					Toast.LENGTH_SHORT).show();
			// Example: with curPage 3 and pageOffset 0, a blocked request for page 3 leaves
			// curPage at 2, while a blocked request for page 4 leaves it at 3.
			if (pageOffset == 0 && curPage == page) {
				curPage--;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
		} else {
			if (!hasMore) {
				adapter.notifyDataSetChanged();
				listView.stopRefresh();
				listView.stopLoadMore();
			} else {
				loadHistory(page, rowsPerPage);
			}
		}
	}

	/**
	 * Shows the progress dialog, then sends curPageNum, rowOfPage and the URL-encoded login code
	 * as userId; the handler also receives the page number requested.
	 */
	private void loadHistory(int page, int rowsPerPage) {
		MyApp.showProgressDialog(this);
		RequestParams params=new RequestParams();
		params.put("curPageNum", page);
		params.put("rowOfPage", rowsPerPage);
		try {
			params.put("userId",
					URLEncoder.encode(MyApp.getUserInfo("logincode"),
							"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		MyApp.httpClient.get(AppConfig.URL + "mobile/login/getHistoryRecord.do?",params, new LogEntryResponseHandler(this,page));
	}

	class LogEntryAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ArrayList<LogEntryBean> items = null;
		private Context context;

		public LogEntryAdapter(Context context, ArrayList<LogEntryBean> items) {
			super();
			this.context = context;
			this.items = items;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses a recycled row when one is given, reading its three TextViews from the holder
		 * kept in its tag, and inflates a new row only when convertView is null.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			EntryViewHolder logViewHolder = null;
			if (convertView == null) {
				logViewHolder = new EntryViewHolder();
				convertView = inflater.inflate(R.layout.logentry_iteam, null);
				logViewHolder.modelText = (TextView) convertView
						.findViewById(R.id.model);
				logViewHolder.phoneText = (TextView) convertView
						.findViewById(R.id.phonenumber);
				logViewHolder.loginTimeText = (TextView) convertView
						.findViewById(R.id.logintime);
				convertView.setTag(logViewHolder);
			} else {
				logViewHolder = (EntryViewHolder) convertView.getTag();
			}
			LogEntryBean logEntry = items.get(position);
			// remark holds "model;phone number"
			String remakTexts[] = logEntry.getRemark().split(";");
			// Example: "M;P" fills both fields, while a remark with no semicolon, or with more
			// than one, puts only its first part in the model field and blanks the phone field.
			if (remakTexts.length == 2) {
				logViewHolder.modelText.setText(remakTexts[0]);
				logViewHolder.phoneText.setText(remakTexts[1]);
			} else {
				logViewHolder.modelText.setText(remakTexts[0]);
				logViewHolder.phoneText.setText("");
			}
			logViewHolder.loginTimeText.setText(logEntry.getLoginDate());
			return convertView;
		}

		private class EntryViewHolder {
			TextView modelText;
			TextView phoneText;
			TextView loginTimeText;
		}

		/**
		 * Null observers are ignored rather than passed to the base class.
		 */
		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			if (observer != null) {
				super.unregisterDataSetObserver(observer);
			}
		}
	}

}
