/*
 * Lists tasks open for applying in a pull-to-refresh, load-more list, twenty tasks per page.
 * initViews sets up the list and requests page 1. curPage, loadMode, canLoad and taskList are
 * package-visible, and the list and response listeners are constructed with this activity.
 * loadTasks checks the network and canLoad before requestTasks posts the page number, page size
 * and user id to queryRwList.do. A nonzero static refreshFlag makes the next onResume clear the
 * list and reload from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class ApplyTasksListActivity extends BaseActivity {
    private ImageButton backButton;
    private TextView titleView;
    SwipeMenuListView listView;
    TaskListAdapter3 adapter;
    /**
     * Page number last requested; loadTasks moves it back one when an offline request for that
     * page fails while loadMode is 0.
     */
    int curPage = 1;
    /**
     * onResume sets this to 1 before reloading; in loadTasks only 0 allows the offline page
     * rollback.
     */
    int loadMode = 0;
    int pageSize = 20;
    /**
     * When false, loadTasks only stops the refresh and load-more indicators and sends no request.
     */
    boolean canLoad = true;

    List<TaskBean.Task> taskList = new ArrayList<TaskBean.Task>();

    private String requestUrl;

    /**
     * Static, so it can be set without an instance and carries over between instances; any nonzero
     * value triggers the reload.
     */
    static int refreshFlag = 0;

    @Override
    public void initLayout() {
        setContentView(R.layout.commonlistview_refreshandloadmore);
    }

    @Override
    public void initViews() {
        backButton= (ImageButton) findViewById(R.id.head_back);
        titleView =  (TextView) findViewById(R.id.head_title);
        titleView.setText("任务申领");
        listView = (SwipeMenuListView) findViewById(R.id.mylist);
        //让listview支持上拉下拉刷新
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        //设置下拉刷新的动画
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
        //设置加载更多的动画样式
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        adapter = new TaskListAdapter3(this, taskList);
        listView.setAdapter(adapter);
        listView.setAbOnListViewListener(new PageRefreshListener(this));
        loadTasks(1,pageSize);
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new CloseApplyTasksListener(this));
        listView.setOnItemClickListener(new TaskItemClickListener(this));
    }

    /**
     * refreshFlag不为0时清空并重新加载列表
     */
    @Override
    protected void onResume() {
        if(refreshFlag != 0) {
            taskList.clear();
            adapter.notifyDataSetChanged();
            refreshFlag = 0;
            canLoad = true;
            loadMode = 1;
            //重新加载第一页
            loadTasks(1, pageSize);
            // Reset after the call; with loadMode 1 the offline branch cannot have changed it.
            curPage = 1;
        }
        super.onResume();
    }

    public void loadTasks(int pageNum,int pageSize) {
        boolean netState = NetworkUtil.isNetworkAvailable(getBaseContext());
        if(!netState) {
            Toast.makeText(this,"网络异常，请检查网络！",Toast.LENGTH_SHORT).show();
            // For example, offline at startup: curPage 1, loadMode 0 and pageNum 1, so curPage
            // drops to 0.
            if(loadMode == 0 && curPage == pageNum) {
                curPage--;
            }
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();
            return;
        }
        if(canLoad)
            requestTasks(pageNum, pageSize);
        else{
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();

        }
    }

    public void requestTasks(int pageNum,int pageSize) {
        MyApp.showProgress(this);
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("curPageNum", pageNum);
        params.put("rowOfPage", pageSize);
        params.put("userId", MyApp.getStoredValue("logincode"));
        requestUrl = AppConfig.URL + "mobile/rw/queryRwList.do?";

        MyApp.httpClient.post(requestUrl, params, new TaskListResponseHandler(this));
    }
}
