/*
 * Shows a paged task list with two tabs. The selected tab sets the static type, which requestPage
 * sends as the xxycl filter ("2" for pending, "3" for done). Pull-to-refresh, a tab click, and
 * onResume after pendingReload is raised all do the same reset: clear tasks, set currentPage to 1,
 * hasMore to true and refreshMode to 1, then call loadPage. Load-more sets refreshMode to 0 and
 * increments currentPage. loadPage checks the network and hasMore before requestPage posts the
 * query, and MyTasksResponseHandler gets the reply along with this activity. The adapter is built
 * over the same tasks list, so clearing that list and notifying empties the screen at once.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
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

/**
 * 我的任务列表，包括待办，已办
 */
public class MyTasksActivity extends BaseActivity {

	TextView pendingTab, doneTab;
	TextView pendingLine, doneLine;
	private TextView titleText;
	private ImageButton backButton;
	private Button rightButton;

	SwipeMenuListView listView;

	TaskListAdapter2 adapter;
	/**
	 * Page numbers start at 1. onLoadMore advances this before the request, and loadPage winds it
	 * back if no request could be sent.
	 */
	int currentPage = 1;
	int refreshMode = 0;// 0标识加载更多，1标识下拉刷新
	int pageSize = 20;
	/**
	 * When false, loadPage sends no request and only stops the list's refresh and load-more
	 * indicators.
	 */
	boolean hasMore = true;
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	private String url;
	/**
	 * Static and package-visible, so it outlives this instance. Any nonzero value makes the next
	 * onResume reload from page 1, after which it is reset to 0.
	 */
	static int pendingReload = 0;
	/**
	 * Static and public, so the last tab chosen is shared by every instance and visible to other
	 * classes. 2 selects the pending filter and 3 the done filter.
	 */
	public static int type;
	String flag;

	final void setTabHighlight(TextView target) {
		pendingTab.setBackgroundResource(R.drawable.listview_item_jiayou);
		doneTab.setBackgroundResource(R.drawable.listview_item_jiayou);
	}

	private void requestPage(final int page, int rows) {
		RequestParams params = new RequestParams();
		params.put("curPageNum", page);
		params.put("rowOfPage", rows);
		// userId and slr both carry the same login code.
		params.put("userId", MyApp.getUserInfo("logincode"));
		params.put("slr", MyApp.getUserInfo("logincode"));
        // Only 2 and 3 add xxycl. Any other type sends the query without that filter.
        switch (type) {
            case 2:
                params.put("xxycl", "2");
                break;
            case 3:
                params.put("xxycl", "3");
                break;
            default:
                break;
        }

		if (flag.equals("clrw")) {
			url = AppConfig.URL + "mobile/rw/queryRwList.do?";
		}

		MyApp.httpClient.post(url, params, new MyTasksResponseHandler(this));
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_mytasks,
				"MyTasksActivity", "小助手"));

		flag = getIntent().getStringExtra("flag");

		// Starts on the pending tab, which matches the underline shown by default.
		type = 2;

	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleText = (TextView) findViewById(R.id.head_title);
		rightButton = (Button) findViewById(R.id.right_Btn);

		if (flag.equals("clrw")) {
			titleText.setText("任务总览");
			rightButton.setText("申领任务");
			rightButton.setVisibility(View.VISIBLE);
		} 

		pendingTab = (TextView) findViewById(R.id.daiban);
		doneTab = (TextView) findViewById(R.id.yiban);
		pendingLine = (TextView) findViewById(R.id.line_daiban);
		doneLine = (TextView) findViewById(R.id.line_yiban);

		setTabHighlight(pendingTab);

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

		adapter = new TaskListAdapter2(context, tasks);
		listView.setAdapter(adapter);

		listView.setAbOnListViewListener(new SwipeMenuListView.OnListViewListener() {

            @Override
            public void onRefresh() {
                refreshMode = 1;
                hasMore = true;
                currentPage = 1;
                // The list is emptied and the adapter notified before the request, so old rows
                // disappear while page 1 loads.
                tasks.clear();
                adapter.notifyDataSetChanged();
                loadPage(currentPage, pageSize);
            }

            @Override
            public void onLoadMore() {
                // Requests the next page; refreshMode 0 marks the response as an append.
                refreshMode = 0;
                currentPage++;
                loadPage(currentPage, pageSize);
            }
        });
		loadPage(1, pageSize);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		if (flag.equals("clrw")) {
			rightButton.setOnClickListener(new MyTasksApplyListListener(this));
		}

		pendingTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the same reset as pull-to-refresh, but the filter is switched first so page
				// 1 comes from the chosen tab.
				type = 2;
				setTabHighlight(pendingTab);
				pendingLine.setVisibility(View.VISIBLE);
				doneLine.setVisibility(View.GONE);
				tasks.clear();
				adapter.notifyDataSetChanged();
				refreshMode = 1;
				currentPage = 1;
				hasMore = true;
				loadPage(currentPage, pageSize);
			}
		});

		doneTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = 3;
				setTabHighlight(doneTab);
				pendingLine.setVisibility(View.GONE);
				doneLine.setVisibility(View.VISIBLE);
				tasks.clear();
				adapter.notifyDataSetChanged();
				refreshMode = 1;
				currentPage = 1;
				hasMore = true;
				loadPage(currentPage, pageSize);
			}
		});

		listView.setOnItemClickListener(new MyTasksItemClickListener(this));
	}

	@Override
	protected void onResume() {
		// loadPage runs before currentPage is set to 1. The order is harmless because refreshMode
		// is 1, so loadPage never adjusts the page number on this path.
		if (pendingReload != 0) {
			tasks.clear();
			adapter.notifyDataSetChanged();
			pendingReload = 0;
			hasMore = true;
			refreshMode = 1;
			loadPage(1, pageSize);
			currentPage = 1;
		}
		super.onResume();
	}

	public void loadPage(int currentPage, int rows) {
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			// The parameter shadows the field, hence this.currentPage. Only a load-more undoes its
			// own increment. For example, with currentPage at 3 after onLoadMore and no network,
			// it drops back to 2, so the next load-more asks for page 3 again.
			if (refreshMode == 0 && this.currentPage == currentPage) {
				this.currentPage--;
			}

			// Both indicators are stopped because this method does not know whether a refresh or a
			// load-more called it.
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

}
