/*
 * Lists the current user's tasks in a two-tab list that supports pull-to-refresh and loading more
 * pages. initViews builds the list and requests page 1. loadPage uses the network state and
 * hasMore to decide whether to send a request, and requestTasks sends it with a filter chosen from
 * type. The static pendingTab lets a tab be selected again the next time this activity resumes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class TasksManageActivity extends BaseActivity {

	private ImageButton headBack;
	private TextView headTitle;
	private Button rightButton;
	TextView unfinishedTab, finishedTab;
	SwipeMenuListView taskListView;
	TaskListAdapter2 taskAdapter;
	/**
	 * 0 means nothing is pending; 1 or 2 makes onResume click the first or second tab once and
	 * then reset the flag to 0. Because it is static, it can be set while this activity is not in
	 * front.
	 */
	static int pendingTab = 0;
	List<TaskBean.Task> tasks = new ArrayList<TaskBean.Task>();
	/**
	 * Type 5 maps to the sffb filter N and type 6 to Y. pageNum starts at 1 to match the first
	 * loadPage call.
	 */
	int type = 5, pageNum = 1, offset = 0, pageSize = 20;
	boolean hasMore = true;
	private String requestUrl;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_mytasks_manage);
	}

	@Override
	public void initViews() {
		headBack = (ImageButton) findViewById(R.id.head_back);
		headTitle = (TextView) findViewById(R.id.head_title);
		headTitle.setText("任务管理");
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setText("新任务");
		rightButton.setVisibility(View.VISIBLE);
		unfinishedTab = (TextView) findViewById(R.id.weiwancheng);
		finishedTab = (TextView) findViewById(R.id.yiwancheng);
		selectTab(unfinishedTab);
		taskListView = (SwipeMenuListView) findViewById(R.id.mylist);
		taskListView.setPullRefreshEnable(true);
		taskListView.setPullLoadEnable(true);
		taskListView.getHeaderView().setHeaderProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		taskListView.getHeaderView().setHeaderArrowDrawable(
				getResources().getDrawable(R.drawable.arrow));
		taskListView.getFooterView().setFooterProgressBarDrawable(
				getResources().getDrawable(R.drawable.progress_circular));
		taskAdapter = new TaskListAdapter2(context, tasks);
		taskListView.setAdapter(taskAdapter);
		taskListView.setAdapter(taskAdapter);
		taskListView
				.setAbOnListViewListener(new TasksManageRefreshListener(this));
		loadPage(1, pageSize);
	}

	@Override
	public void initListeners() {
		headBack.setOnClickListener(new TasksManageBackClickListener(this));
		rightButton.setOnClickListener(new TasksManageAddClickListener(this));
		unfinishedTab.setOnClickListener(new TasksManageFirstTabClickListener(this));
		finishedTab.setOnClickListener(new TasksManageSecondTabClickListener(this));
		taskListView.setOnItemClickListener(new TasksItemClickListener(this));
	}

	/**
	 * Resets both tabs to the unselected background and then marks the given one, so exactly one
	 * tab looks selected when seleted is one of the two.
	 */
	final void selectTab(TextView seleted) {
		unfinishedTab.setBackgroundResource(R.drawable.shop_z_bottom_rwl);
		finishedTab.setBackgroundResource(R.drawable.shop_z_bottom_rwl);
		seleted.setBackgroundResource(R.drawable.shop_z_bottom_rwh);
	}

	/*
	 * 加载指定页的任务
	 * 
	 * @param num 页码
	 * 
	 * @param size 每页任务的数量
	 */
	private void requestTasks(int num, int size) {

		RequestParams params = new RequestParams();
		// userId and fsr both carry the logged-in login code.
		params.put("curPageNum", num);
		params.put("rowOfPage", size);
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("fsr", MyApp.getPreference("logincode"));
		// Any type other than 5 or 6 sends no sffb parameter at all.
		switch (type) {
		case 5:
			params.put("sffb", "N");
			break;
		case 6:
			params.put("sffb", "Y");
			break;
		}
		requestUrl = AppConfig.URL + "mobile/rw/querymjRwList.do?";
		MyApp.httpClient.post(requestUrl, params, new TasksLoadHandler(this));
	}

	@Override
	protected void onResume() {
		
		// The flag is cleared before performClick, which runs the tab's listener synchronously, so
		// each pending request is acted on only once.
		if(pendingTab==1){
			pendingTab=0;
			unfinishedTab.performClick();
		}else if(pendingTab==2){
			pendingTab=0;
			finishedTab.performClick();
		}
		super.onResume();
	}

	/*
	 * 刷新列表的按页加载
	 * 
	 * @param curPageNum 指定要加载的页数
	 * 
	 * @param rowOfPage 指定每一页的数据量
	 */
	public void loadPage(final int curPageNum, final int rowOfPage) {

		// With no network, nothing is sent. The page counter steps back when offset is 0 and the
		// failed page is the current one; for example, pageNum 3 with curPageNum 3 becomes 2. Both
		// list indicators are stopped so the spinners do not keep running.
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			if (offset == 0 && pageNum == curPageNum) {
				pageNum--;
			}
			taskAdapter.notifyDataSetChanged();
			taskListView.stopRefresh();
			taskListView.stopLoadMore();
		} else {
			// When hasMore is false, the call only ends the refresh and load-more animations and
			// makes no request.
			if (!hasMore) {
				taskAdapter.notifyDataSetChanged();
				taskListView.stopRefresh();
				taskListView.stopLoadMore();
			} else {
				requestTasks(curPageNum, rowOfPage);

			}
		}

	}
}
