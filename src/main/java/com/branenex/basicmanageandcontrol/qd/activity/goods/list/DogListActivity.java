/*
 * Shows dog records as a paged list with pull-to-refresh and load-more. Scope and address setup
 * are done the same way as in the other list screens, using the cache key "dogsource". initLayout
 * must run before initViews, which reads source and triggers the first load, and initViews must
 * run before initListeners, which attaches handlers to the views found there. loadPage decides
 * between an offline rollback, a no-op when canLoadMore is false, and requestPage, which sends
 * paging, user, address and a JSON query condition to the dog list endpoint. A non-zero static
 * reloadFlag makes onResume reload from page 1.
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
import com.branenex.basicmanageandcontrol.qd.bean.DogBean;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 狗只信息列表主界面
 *
 */
public class DogListActivity extends BaseActivity {

    private TextView titleView;

    // 相关参数
    String dzbm;//地址编码
    String dzmc;//地址名称
    String source;//切换来源
    TextView changeView;
    TextView addressView;
    SwipeMenuListView listView;
    BaseViewHolderAdapter<DogBean> adapter;
    /**
     * Created in initLayout and shared with the adapter built in initViews, so clearing it in
     * onResume empties the visible list once the adapter is notified.
     */
    ArrayList<DogBean> dataList = null;
    // 搜索关键字
    String searchKey = "";

    // 分页参数
    int pageNum = 1;
    int pageState = 0;
    int pageSize = 20;
    /**
     * Only onResume sets this in the code shown here; while it is false, loadPage sends nothing.
     */
    boolean canLoadMore = true;
    private ImageButton backButton;
    private TextView searchView;
    private Button addButton;
    DisplayImageOptions imageOptions;
    /**
     * Any non-zero value triggers a single reload on the next onResume; it is reset to 0 in
     * initLayout and when that reload runs.
     */
    public static int reloadFlag = 0;

    // 初始化图片加载配置
    private void initImageOptions(Context context) {
        // Same setup as the other list screens, but the qz drawable is used for loading, empty and failed images.
        // RGB_565 halves bitmap memory and drops alpha.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.qz).showImageForEmptyUri(R.drawable.qz)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.qz).cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 网络请求参数传递
     */
    private void requestPage(int page, int rows) {
        MyApp.showProgress(this);
        //获取网络请求参数
        RequestParams params = new RequestParams();
        params.put("curPageNum", page);
        params.put("rowOfPage", rows);
        try {
            params.put("userId", URLEncoder.encode(MyApp.getCache("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 构建参数
        JSONObject queryCon = new JSONObject();
        try {
            if (!searchKey.equals("")) {
                // URL-encoded before it is stored in the JSON, so a key with spaces arrives with
                // "+" in their place.
                queryCon.put("searchKey", URLEncoder.encode(searchKey, "utf-8"));
            }
            // The "gr" scope adds cjzh with the login code; any other scope sends no cjzh.
            if (source != null && source.equals("gr")) {
                queryCon.put("cjzh", MyApp.getCache("logincode"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("queryCon", queryCon.toString());
        // Added after queryCon, but the order does not matter because both are separate request
        // parameters. It is left out when the intent had no dzbm.
        if (dzbm != null) {
            params.put("dzbm", dzbm);
        }
        String dognList = AppConfig.URL + "mobile/wp/getDogList.do?";
        // The request is asynchronous. The handler is given this activity and the page number so
        // it can relate the response to the request.
        MyApp.httpClient.get(dognList, params,
                new DogListResponseHandler(this, page));
    }

    /**
     * 初始化布局
     */
    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.commonlistview_refreshandloadmore_dog,
                "DogListActivity", "小助手"));
        dataList = new ArrayList<DogBean>();
        reloadFlag = 0;
        // The intent extra takes priority. Otherwise a cached null, empty or literal "null" is
        // replaced by "gr" and saved back.
        source = this.getIntent().getStringExtra("source");
        if (source == null) {
            // 获取当前用户缓存
            if (MyApp.getCache("dogsource") == null
                    || MyApp.getCache("dogsource").equals("")
                    || MyApp.getCache("dogsource").equals("null")) {
                MyApp.putCache("dogsource", "gr");
                source = MyApp.getCache("dogsource");
            } else {
                source = MyApp.getCache("dogsource");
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
        titleView.setText("犬只信息");
        changeView = (TextView) findViewById(R.id.head_change);
        // Relies on source being set in initLayout; values other than "gr" and "pcs" keep the
        // label's layout text.
        if (source.equals("gr")) {
            changeView.setText("个人数据");
        } else if (source.equals("pcs")) {
            changeView.setText("责任区数据");
        }

        addButton.setText("新增");
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(new DogAddClickListener(this));
        listView = (SwipeMenuListView) findViewById(R.id.mylist);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        adapter = new DogListAdapter(this, context, dataList, R.layout.dog_iteam);
        listView.setAdapter(adapter);
        listView.setAbOnListViewListener(new DogListLoadListener(this));
        // 加载数据
        loadPage(1, pageSize);
    }

    /**
    * 初始化监听器
    */
    @Override
    public void initListeners() {
        initImageOptions(context);
        changeView.setOnClickListener(new DogSourceSwitchListener(this));
        // 搜索点击事件
        searchView.setOnClickListener(new DogSearchClickListener(this));
        // 返回点击事件
        backButton.setOnClickListener(new DogListBackClickListener(this));
        listView.setOnItemClickListener(new DogListItemClickListener(this));
    }

    @Override
    protected void onResume() {
        if (reloadFlag != 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            reloadFlag = 0;
            canLoadMore = true;
            // pageState 1 stops an offline failure of this reload from decrementing pageNum, and
            // canLoadMore is re-enabled so the request is not skipped.
            pageState = 1;
            loadPage(1, pageSize);
            pageNum = 1;
        }

        super.onResume();
    }

    /**
     * 加载指定页的数据
     */
    public void loadPage(int page, int pagerSize) {
        // 判断网络是否可用
        if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
            Toast.makeText(DogListActivity.this, "网络异常，请检查网络！",
                    Toast.LENGTH_SHORT).show();
            // Steps back only for a failed load of the current page while pageState is 0; e.g.
            // pageNum 1 and page 1 gives pageNum 0.
            if (pageState == 0 && pageNum == page) {
                pageNum--;
            }
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
            // With the network up but canLoadMore false, no request is sent and both indicators
            // are just stopped.
            if (!canLoadMore) {
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
            } else {
                // 请求获取数据
                requestPage(page, pagerSize);
            }
        }
    }
}
