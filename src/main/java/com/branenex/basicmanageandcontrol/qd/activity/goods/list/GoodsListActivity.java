/*
 * Lists either fire hydrant or monitoring camera records, chosen by the "flag" intent extra, as a
 * paged list with pull-to-refresh and load-more. initLayout reads flag, the scope (intent or
 * cached "jksource") and the address code and name. initViews uses flag to set the title and the
 * add button's listener, builds the adapter with the same flag and loads page 1. Both flag values
 * request the same endpoint, with the search text sent as dzQhnxxdz inside the JSON query
 * condition. onResume reloads from page 1 when the static reloadFlag is non-zero.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.GoodsBean;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.GoodsListAdapter;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 物品列表主界面
 *
 */
public class GoodsListActivity extends BaseActivity {

    private ImageButton backButton;
    private TextView titleView;
    // 相关参数
    String dzbm;//地址编码
    String dzmc;//地址名称
    String source;//切换来源
    TextView changeView;
    SwipeMenuListView listView;
    GoodsListAdapter adapter;
    ArrayList<GoodsBean> dataList = null;
    /**
     * Read from the intent in initLayout and required to be non-null, because initViews calls
     * equals on it.
     */
    String flag;
    /**
     * Must stay non-null; when not empty it is sent URL-encoded under the JSON key dzQhnxxdz.
     */
    String searchKey = "";

    // 分页参数
    int pageNum = 1;
    int pageState = 0;
    int pageSize = 20;
    boolean canLoadMore = true;
    EditText searchEditText;
    private TextView searchView;
    private Button addButton;
    public static int reloadFlag = 0;

    /**
     * 请求网络数据
     */
    private void requestPage(int page, int rows) {

        RequestParams params = new RequestParams();

        // The progress indicator is shown before any parameters are built.
        MyApp.showProgress(this);
        params.put("curPageNum", page);
        params.put("rowOfPage", rows);
        if (dzbm != null) {
            params.put("dzbm", dzbm);
        }
        try {
            params.put("userId", URLEncoder.encode(MyApp.getCache("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        JSONObject object = new JSONObject();
        try {
            if (!searchKey.equals("")) {
                object.put("dzQhnxxdz", URLEncoder.encode(searchKey, "utf-8"));
            }
            // Only the "gr" scope restricts the query with cjzh set to the login code.
            if (source != null && source.equals("gr")) {
                object.put("cjzh", MyApp.getCache("logincode"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        params.put("queryCon", object.toString());

        // The same endpoint is used whatever flag is; flag only reaches the title, the add
        // listener and the adapter.
        String jktUrl = AppConfig.URL + "mobile/wp/queryJktt.do?";
        // The asynchronous handler gets this activity and the requested page number.
        MyApp.httpClient.get(jktUrl, params,
                new GoodsListResponseHandler(this, page));
    }

    /**
     * 初始化布局
     */
    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.commonlistview_refreshandloadmorejk,
                "GoodsListActivity", "小助手"));
        flag = this.getIntent().getStringExtra("flag");
        dataList = new ArrayList<GoodsBean>();
        reloadFlag = 0;
        // An intent source overrides the cache. When the cached "jksource" is null, empty or
        // "null", it is set to "gr" and read back.
        source = this.getIntent().getStringExtra("source");
        if (source == null) {
            // 获取当前用户缓存
            if (MyApp.getCache("jksource") == null
                    || MyApp.getCache("jksource").equals("")
                    || MyApp.getCache("jksource").equals("null")) {
                MyApp.putCache("jksource", "gr");
                source = MyApp.getCache("jksource");
            } else {
                source = MyApp.getCache("jksource");
            }
        }
        dzbm = getIntent().getStringExtra("dzbm");
        dzmc = getIntent().getStringExtra("dzmc");
    }

    /**
     * 初始化组件
     */
    @Override
    public void initViews() {
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleView = (TextView) findViewById(R.id.head_title);
        changeView = (TextView) findViewById(R.id.head_change);
        if (source.equals("gr")) {
            changeView.setText("个人数据");
        } else if (source.equals("pcs")) {
            changeView.setText("责任区数据");
        }
        addButton = (Button) findViewById(R.id.right_Btn);
        searchView = (TextView) findViewById(R.id.search);
        searchEditText = (EditText) findViewById(R.id.dzxx);

        // "xfs" selects the fire hydrant title and GoodsListAddClickListener; any other value
        // selects the camera title and GoodsListDjClickListener.
        if (flag.equals("xfs")) {
            titleView.setText("消防栓信息");
            addButton.setText("新增");
            addButton.setVisibility(View.VISIBLE);
            addButton.setOnClickListener(new GoodsListAddClickListener(this));
        } else {
            titleView.setText("监控探头信息");
            addButton.setText("新增");
            addButton.setVisibility(View.VISIBLE);
            addButton.setOnClickListener(new GoodsListDjClickListener(this));
        }

        listView = (SwipeMenuListView) findViewById(R.id.mylist);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        // Unlike the other list screens, this adapter is also given flag.
        adapter = new GoodsListAdapter(context, dataList, flag);
        listView.setAdapter(adapter);
        listView.setAbOnListViewListener(new GoodsListRefreshListener(this));

        // 加载数据
        loadPage(1, pageSize);
    }

    /**
    * 初始化事件监听
    */
    @Override
    public void initListeners() {
        changeView.setOnClickListener(new GoodsListSourceToggleListener(this));
        searchView.setOnClickListener(new GoodsListSearchClickListener(this));
        backButton.setOnClickListener(new GoodsListBackClickListener(this));
        listView.setOnItemClickListener(new GoodsListItemClickListener(this));
    }

    @Override
    protected void onResume() {
        // Resets paging before reloading: canLoadMore is re-enabled, and pageState 1 keeps an
        // offline failure from touching pageNum.
        if (reloadFlag != 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            // Cleared, so later resumes do not reload again.
            reloadFlag = 0;
            canLoadMore = true;
            pageState = 1;
            loadPage(1, pageSize);
            pageNum = 1;
        }

        super.onResume();
    }

    /**
     * 加载指定页的数据
     */
    public void loadPage(int page, int pageSize) {
        // 判断网络是否可用
        if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
            Toast.makeText(GoodsListActivity.this, "网络异常，请检查网络！",
                    Toast.LENGTH_SHORT).show();
            // Offline, pageNum steps back only when pageState is 0 and the failed page is the
            // current one; e.g. pageNum 2 and page 2 gives 1.
            if (pageState == 0 && pageNum == page) {
                pageNum--;
            }
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
            // When canLoadMore is false, no request is sent and only the indicators are stopped.
            if (!canLoadMore) {
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
            } else {
                // 请求获取数据
                requestPage(page, pageSize);
            }
        }
    }
}
