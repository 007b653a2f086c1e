/*
 * Lists tasks forwarded to the current user, fetched page by page from queryThzfList.do using the
 * user's login code. initViews builds the adapter over the shared tasks list and loads page 1
 * immediately. loadPage then chooses one of three outcomes: a no-network toast, doing nothing when
 * hasMore is false, or calling requestPage. requestPage shows the shared progress indicator before
 * posting, and RelayToMeResponseHandler gets the reply together with this activity. Row taps go to
 * RelayToMeItemClickListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class RelayToMeTasksActivity extends BaseActivity {

	private TextView titleText;
	private ImageButton backButton;
	
	private String url;
	SwipeMenuListView listView;
	/**
	 * Built over the tasks field itself, so changes to that list appear after
	 * notifyDataSetChanged.
	 */
	TaskListAdapter adapter;
	private int type = 2;
	private int currentPage = 1;
	int refreshMode = 0;// 0标识加载更多，1标识下拉刷新
	private int pageSize = 20;
	private boolean hasMore = true;
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();

	@Override
	public void initLayout() {
		setContentView(new HelpView(context,
				R.layout.commonlistview_refreshandloadmore,
				"RelayToMeTasksActivity", "小助手"));

	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("转发处理");
		listView = (SwipeMenuListView) findViewById(R.id.mylist);

		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);

		listView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		/* 设置下拉刷新箭头 */
		listView.getHeaderView().setHeaderArrowDrawable(
				getResources().getDrawable(R.drawable.arrow));
		/* 设置加载更多的进度条 */
		listView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));

		adapter = new TaskListAdapter(context, tasks);
		listView.setAdapter(adapter);

		// The first load runs in initViews, before initListeners attaches the item click listener.
		loadPage(1, pageSize);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		listView.setOnItemClickListener(new RelayToMeItemClickListener(this));
	}

	public void loadPage(int currentPage, int rows) {
		// Unlike the other task lists, no page counter is adjusted on failure here; the indicators
		// are just stopped.
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();

            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();

        } else if (!hasMore) {
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
            requestPage(currentPage, rows);
        }
	}

	public void requestPage(final int page, int rows) {
		// The progress indicator is shown before the request is built, after loadPage has already
		// confirmed the network.
		MyApp.showProgress(this);
		RequestParams params = new RequestParams();
		params.put("curPageNum", page);
		params.put("rowOfPage", rows);
		params.put("userId", MyApp.getUserInfo("logincode"));
		url = AppConfig.URL + "mobile/rw/queryThzfList.do";

		MyApp.httpClient.post(url, params, new RelayToMeResponseHandler(this));
	}

}
