/*
 * Shows charging electric vehicle records as a paged list with pull-to-refresh and load-more.
 * initLayout picks the data scope from the intent or the cached "ddcsource" value and reads the
 * address code and name. initViews builds the list and requests page 1, and initListeners builds
 * the image options and attaches the click handlers. They must run in that order, because
 * initViews reads source and initListeners uses views found in initViews. Every load goes through
 * loadPage, which checks the network and canLoadMore before requestPage sends the GET, and
 * onResume restarts from page 1 when the public static reloadFlag is non-zero.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.DdcBean;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 电动车信息主界面
 *
 */
public class DdcListActivity extends BaseActivity {

    private ImageButton backButton;
    private TextView titleView;
    private Button addButton;
    // 相关参数
    String dzbm;//地址编码
    String dzmc;//地址名称
    String source;//切换来源
    TextView addressView;
    TextView createTimeView;
    TextView changeView;
    private TextView searchView;
    /**
     * Public and static, so any class can ask for a reload. A non-zero value makes the next
     * onResume clear the list and fetch page 1, and the flag is reset to 0 both in initLayout and
     * when that reload starts.
     */
    public static int reloadFlag = 0;
    int pageNum = 1;
    int pageState = 0;
    int pageSize = 20;
    /**
     * When false, loadPage sends no request and only stops the indicators; onResume sets it back
     * to true.
     */
    boolean canLoadMore = true;
    SwipeMenuListView listView;
    BaseViewHolderAdapter<DdcBean> adapter;
    ArrayList<DdcBean> dataList = null;
    /**
     * Both keys must stay non-null because requestPage calls equals on them. An empty string
     * leaves the key out of the query.
     */
    String searchKey = "";
    String searchKey1 = "";
    DisplayImageOptions imageOptions;

    // 初始化图片加载配置
    private void initImageOptions(Context context) {
        // RGB_565 takes two bytes per pixel instead of four and has no alpha channel. The same
        // cdddc drawable is used for loading, empty and failed images.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.cdddc).showImageForEmptyUri(R.drawable.cdddc)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.cdddc).cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    //网络请求参数传递
    private void requestPage(int page, int rows) {
        MyApp.showProgress(this);
        //请求参数获取
        RequestParams params = new RequestParams();
        params.put("curPageNum", page);
        params.put("rowOfPage", rows);
        if (dzbm != null) {
            params.put("dzbm", dzbm);
        }
        try {
            params.put("userId", URLEncoder.encode(
                    MyApp.getCache("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //设置传递json数组的变量并赋值
        JSONObject queryCon = new JSONObject();
        try {
            // The key is URL-encoded before it goes into the JSON, so "a b" is sent inside
            // queryCon as "a+b".
            if (!searchKey.equals("")) {
                queryCon.put("searchKey",
                        URLEncoder.encode(searchKey, "utf-8"));
            }
            // Only the "gr" scope adds cjzh with the login code; "pcs" or any other value sends no
            // cjzh.
            if (source != null && source.equals("gr")) {
                queryCon.put("cjzh",
                        MyApp.getCache("logincode"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Unlike searchKey, this value goes into the JSON without URL encoding.
        if (!searchKey1.equals("")) {
            try {
                queryCon.put("searchKey1", searchKey1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        params.put("queryCon", queryCon.toString());
        String ddcListUrl = AppConfig.URL + "mobile/wp/getCdddcList.do?";
        // The GET runs asynchronously, so this method returns before any response. The handler is
        // given this activity and the requested page number.
        MyApp.httpClient.get(ddcListUrl, params,
                new DdcResponseHandler(this, page));
    }

    /**
     * 初始化布局
     */
    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.commonlistview_refreshandloadmore_ddc,
                "DdcListActivity", "小助手"));
        dataList = new ArrayList<DdcBean>();
        reloadFlag = 0;
        // An intent value wins, and the cache is read only when there is none. A cached null,
        // empty string or literal "null" is replaced by "gr" and written back, so later visits
        // start in that scope.
        source = getIntent().getStringExtra("source");
        if (source == null) {
            // 获取当前用户缓存
            if (MyApp.getCache("ddcsource") == null
                    || MyApp.getCache("ddcsource").equals("")
                    || MyApp.getCache("ddcsource").equals("null")) {
                MyApp.putCache("ddcsource", "gr");
                source = MyApp.getCache("ddcsource");
            } else {
                source = MyApp.getCache("ddcsource");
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
        addButton = (Button) findViewById(R.id.right_Btn);
        searchView = (TextView) findViewById(R.id.search);
        addressView = (TextView) findViewById(R.id.dzxx);
        createTimeView = (TextView) findViewById(R.id.cjsj);
        titleView.setText("充电电动车信息");
        changeView = (TextView) findViewById(R.id.head_change);

        // Relies on initLayout having set source; a value other than "gr" or "pcs" leaves the
        // label with its layout text.
        if (source.equals("gr")) {
            changeView.setText("个人数据");
        } else if (source.equals("pcs")) {
            changeView.setText("责任区数据");
        }

        addButton.setText("新增");
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(new DdcAddClickListener(this));
        listView = (SwipeMenuListView) findViewById(R.id.mylist);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        adapter = new DdcListAdapter(this, context, dataList,
                R.layout.ddc_item);
        listView.setAdapter(adapter);
        listView.setAbOnListViewListener(new DdcListLoadListener(this));

        // 加载数据
        loadPage(1, pageSize);
    }

    /**
     * 初始化监听事件
     */
    @Override
    public void initListeners() {
        initImageOptions(context);
        changeView.setOnClickListener(new DdcSourceSwitchListener(this));

        // 时间点击事件
        findViewById(R.id.cjsj)
                .setOnClickListener(new DdcDateClickListener(this));

        searchView.setOnClickListener(new DdcSearchClickListener(this));
        // 返回点击事件
        backButton.setOnClickListener(new DdcBackClickListener(this));

        listView.setOnItemClickListener(new DdcItemClickListener(this));
    }

    @Override
    protected void onResume() {
        // Paging is reset before reloading. canLoadMore is set true so loadPage cannot
        // short-circuit, and pageState 1 stops an offline failure from decrementing pageNum.
        if (reloadFlag != 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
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
            Toast.makeText(DdcListActivity.this, "网络异常，请检查网络！",
                    Toast.LENGTH_SHORT).show();
            if (pageState == 0 && pageNum == page) {
                pageNum--;
            }
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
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
