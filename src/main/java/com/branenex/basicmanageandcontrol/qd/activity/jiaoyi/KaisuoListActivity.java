/*
 * Shows a paged, pull-to-refresh list of records that it fetches by POST, starting from query
 * parameters passed in by the launching Intent. initViews builds the list and requests page 1.
 * loadData adds paging and user fields to the shared RequestParams and hands it to requestPage,
 * whose response handler is told the page number. A new search result in onActivityResult, or a
 * nonzero static reloadPending in onResume, clears the items and restarts from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.JiaoyiBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class KaisuoListActivity extends BaseActivity {
    private Button searchButton;
    private ImageButton backButton;
    private TextView titleView;
    /**
     * 是否刷新界面
     */
    public static int reloadPending = 0;

    SwipeMenuListView listView;
    JiaoyiListAdapter adapter;
    Context context;
    Integer listType;
    /**
     * One object is reused for every request; loadData overwrites curPageNum, rowOfPage, userId
     * and zagldwbm on it each call, so the search fields from the Intent carry over to every page.
     */
    private RequestParams queryParams;
    /**
     * The adapter is built on this same list, so clearing it and calling notifyDataSetChanged
     * empties the view.
     */
    List<JiaoyiBean> items = new ArrayList<JiaoyiBean>();

    //当前页数
    int currentPage = 1;
    //刷新时置为1
    int resetFlag = 0;
    //每页加载个数
    int pageSize = 20;
    //是否有更多记录
    boolean hasMore = true;

    /**
     * The progress dialog is shown before posting; the page number goes to the handler so the
     * response can be matched to the page it answers.
     */
    private void requestPage(RequestParams requestParams, final int page) {
        MyApp.showProgressDialog(this);
        Log.i("aaaaaaaaaaaaaaaaaaaaaaaaaa", requestParams.toString());
        MyApp.httpClient.post(AppConfig.URL + "mobile/jy/queryJyxxList.do?", requestParams, new KaisuoListResponseHandler(this, page));
    }

    @Override
    public void initLayout() {
        context = this;
        reloadPending = 0;
        setContentView(R.layout.query_result);
    }

    @Override
    public void initViews() {
        searchButton = (Button) findViewById(R.id.right_Btn);
        searchButton.setText("搜索");
        searchButton.setVisibility(View.VISIBLE);

        // Requires the launching Intent to carry extras with "list" and a serializable "param";
        // queryParams must be non-null before loadData runs below.
        listType = getIntent().getExtras().getInt("list");

        queryParams = (RequestParams) getIntent().getExtras().getSerializable("param");

        titleView = (TextView) findViewById(R.id.head_title);

        titleView.setText("开锁业");

        backButton = (ImageButton) findViewById(R.id.head_back);

        listView = (SwipeMenuListView) findViewById(R.id.query_result);

        listView.setPullRefreshEnable(true);

        listView.setPullLoadEnable(true);

        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));

        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        adapter = new JiaoyiListAdapter(items, context);

        listView.setAdapter(adapter);

        listView.setAbOnListViewListener(new KaisuoRefreshListener(this));

        loadData(1, pageSize);

    }


    @Override
    public void initListeners() {
        listView.setOnItemClickListener(new KaisuoItemClickListener(this));

        backButton.setOnClickListener(new KaisuoCloseListener(this));

        searchButton.setOnClickListener(new KaisuoSearchClickListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only results for request code 1008601 that carry extras replace the query; the
            // returned "param" becomes queryParams and the list restarts at page 1.
            if (requestCode == 1008601) {
                if (data.getExtras() != null) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    reloadPending = 0;
                    hasMore = true;
                    // Marks this load as a refresh, so a failed network check in loadData does not
                    // decrement currentPage.
                    resetFlag = 1;
                    queryParams = (RequestParams) data.getSerializableExtra("param");
                    Log.i("1111222222211111", queryParams.toString());
                    loadData(1, pageSize);
                    currentPage = 1;
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onResume() {
        // The reload is done before super.onResume, using the current queryParams.
        if (reloadPending != 0) {
            items.clear();
            adapter.notifyDataSetChanged();
            reloadPending = 0;
            hasMore = true;
            resetFlag = 1;
            loadData(1, pageSize);
            currentPage = 1;
        }
        super.onResume();
    }


    public void loadData(int pageNum, int rowOfPageVal) {
        if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
            Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
            // When offline on a load-more (resetFlag 0) of the current page, the page increment is
            // undone. For example, with currentPage 3, loadData(3, 20) sets currentPage back to 2,
            // so the next pull retries page 3.
            if (resetFlag == 0 && currentPage == pageNum) {
                currentPage--;
            }
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();
        } else if (!hasMore) {
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
            queryParams.put("curPageNum", pageNum);
            queryParams.put("rowOfPage", rowOfPageVal);
            try {
                // The stored login values are URL-encoded as UTF-8, a charset every Java platform
                // supports, so the catch is not expected to run.
                queryParams.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
                queryParams.put("zagldwbm", URLEncoder.encode(MyApp.getStoredValue("dwlx"), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            requestPage(queryParams, pageNum);
        }

    }

}
