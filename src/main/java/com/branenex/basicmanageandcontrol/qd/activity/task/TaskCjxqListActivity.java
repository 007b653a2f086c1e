/*
 * Lists the collected data records of one task. The task is named by the xxid extra and filtered
 * by the type extra, both read in initLayout before initViews triggers the first load.
 * Pull-to-refresh clears beans and restarts at page 1 with refreshMode 1, while load-more advances
 * currentPage with refreshMode 0. loadPage checks the network and hasMore, then requestPage sends
 * a GET to getRwCjxxList.do and passes TaskCjxqListHandler this activity plus the requested page
 * number. TaskCjxqAdapter shows each bean's name and type name, and taps go to
 * TaskCjxqItemClickListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskCjxqBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class TaskCjxqListActivity extends BaseActivity {

	private String xxid;
	private TextView titleText;
	private ImageButton backButton;
	private Button otherButton;

	SwipeMenuListView listView;
	TaskCjxqAdapter adapter;
	int currentPage = 1;
	int refreshMode = 0;// 0标识加载更多，1标识下拉刷新
	int pageSize = 20;
	boolean hasMore = true;
	/**
	 * Stays null until initViews creates it, so nothing may touch it or the adapter before then.
	 */
	ArrayList<TaskCjxqBean> beans = null;

	/**
	 * Public, so other classes can read the filter value taken from the Intent.
	 */
	public String type;

	private void requestPage(final int page, int rows) {
		MyApp.showProgress(this);
		RequestParams params = new RequestParams();
		params.put("curPageNum", page);
		params.put("rowOfPage", rows);
		// The task id from the xxid extra is sent under the ssrwbh parameter.
		params.put("type", type);
		params.put("ssrwbh", xxid);

		String url = AppConfig.URL + "mobile/rw/getRwCjxxList.do?";
		// Uses GET, unlike the POST used by the other task lists. The requested page number is
		// passed to the handler along with the activity.
		MyApp.httpClient.get(url, params, new TaskCjxqListHandler(this, page));
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_taskcjxq,
				"TaskCjxqListActivity", "小助手"));

		// Both extras must be read here, because initViews calls loadPage and the request uses
		// both fields.
		type = getIntent().getStringExtra("type");
		xxid = getIntent().getStringExtra("xxid");

	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		otherButton = (Button) findViewById(R.id.right_Btn);
		otherButton.setText("其他");
		otherButton.setVisibility(View.GONE);

		titleText = (TextView) findViewById(R.id.head_title);

		titleText.setText("任务采集数据");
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

		// The adapter keeps this exact list, so beans.clear() in onRefresh empties the screen once
		// notifyDataSetChanged runs.
		beans = new ArrayList<TaskCjxqBean>();
		adapter = new TaskCjxqAdapter(beans);
		listView.setAdapter(adapter);
		listView.setAbOnListViewListener(new SwipeMenuListView.OnListViewListener() {
			@Override
			public void onRefresh() {
				refreshMode = 1;
				currentPage = 1;
				hasMore = true;
				// Cleared before loading, so a refresh never shows old rows mixed with the new
				// page 1.
				beans.clear();
				adapter.notifyDataSetChanged();
				loadPage(currentPage, pageSize);

			}

			@Override
			public void onLoadMore() {
				refreshMode = 0;
				// currentPage advances here; the page requested is the next one.
				currentPage++;
				loadPage(currentPage, pageSize);
			}
		});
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

		listView.setOnItemClickListener(new TaskCjxqItemClickListener(this));
	}

	public void loadPage(int currentPage, int rows) {
		if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
			Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
			// Undoes the increment from onLoadMore. For example, with currentPage at 4 and no
			// network it returns to 3, so the next load-more retries page 4. A refresh is left at
			// page 1.
			if (refreshMode == 0 && this.currentPage == currentPage) {
				this.currentPage--;
			}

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

	/**
	 * Reads straight from the list it was given. getItemId is the position, so ids shift if rows
	 * are removed.
	 */
	class TaskCjxqAdapter extends BaseAdapter {
		private List<TaskCjxqBean> items;

		public TaskCjxqAdapter(List<TaskCjxqBean> _items) {
			items = _items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TaskCjxqItemHolder holder;

			// The row layout is inflated once and both TextViews are cached in the tag, so
			// recycled views reuse them.
			if (convertView == null) {
				holder = new TaskCjxqItemHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.taskcjxq_listitem, null);

				holder.nameView = (TextView) convertView.findViewById(R.id.cjzl);
				holder.typeView = (TextView) convertView.findViewById(R.id.cjsl);

				convertView.setTag(holder);
			} else {
				holder = (TaskCjxqItemHolder) convertView.getTag();
			}

			// Each row shows getMc in the cjzl view and getLxmc in the cjsl view.
			TaskCjxqBean bean = items.get(position);
			holder.nameView.setText(bean.getMc());
			holder.typeView.setText(bean.getLxmc());
			return convertView;
		}

		class TaskCjxqItemHolder {
			TextView nameView;
			TextView typeView;
		}
	}

}
