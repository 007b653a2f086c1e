/*
 * Shows a paged list of records from the getXgList endpoint, with pull-to-refresh. initLayout
 * picks the data source and an optional dzbm filter from the Intent or stored values. initViews
 * attaches an adapter over dataList and PigeonRefreshListener to the SwipeMenuListView, then loads
 * page 1. Each load goes through loadPage, which checks connectivity and hasMore before
 * requestPage sends the GET. PigeonListResponseHandler then receives the reply along with the page
 * number asked for. The static needRefresh flag makes onResume drop the list and start again from
 * page 1.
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
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.PigeonBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽
 *
 */
public class PigeonListActivity extends BaseActivity {
    /**
     * 设置刷新
     */
    public static int needRefresh = 0;
    private ImageButton backButton;
    private TextView titleView;
    private Button rightButton;
    private TextView searchView;
    SwipeMenuListView listView;
    BaseViewHolderAdapter<PigeonBean> adapter;
    DisplayImageOptions imageOptions;
    /**
     * The same list object is handed to the adapter in initViews, so clearing or filling it and
     * then calling notifyDataSetChanged is what updates the screen; it stays null until initLayout
     * creates it.
     */
    ArrayList<PigeonBean> dataList = null;
    String keyword = "";
    int currentPage = 1;
    /**
     * 1 marks a reload from page 1 (set in onResume), which stops loadPage from rolling back
     * currentPage when offline; 0 leaves that rollback active.
     */
    int refreshFlag = 0;
    String dzbm;
    String dzmc;
    TextView addressView;
    /**
     * 每页数量
     */
    int pageSize = 20;
    /**
     * 是否还有更多
     */
    boolean hasMore = true;
    /**
     *  数据来源
     */
    String source;
    /**
     * 来源切换
     */
    TextView changeView;

    /**
     * The same drawable is shown while loading, for an empty URI and on failure. RGB_565 decoding
     * uses 2 bytes per pixel instead of the 4 of ARGB_8888, so a 200x200 image takes 80,000 bytes
     * rather than 160,000.
     */
    private void initImageOptions(Context context) {
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.xg)
                .showImageForEmptyUri(R.drawable.xg)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.xg)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Search text and the owner filter travel inside one JSON object sent as the queryCon string,
     * while paging, user and dzbm are plain parameters. For example, page 2 with 20 rows sends
     * curPageNum=2 and rowOfPage=20.
     */
    private void requestPage(int page, int rowsPerPage) {
        MyApp.checkLogin(this);
        JSONObject queryCon = new JSONObject();
        try {
            if (!keyword.equals("")) {
                String searchKey = URLEncoder.encode(keyword, "utf-8");
                queryCon.put("searchKey", searchKey);
            }
            // Only the "gr" source narrows results to the logged-in account through cjzh; any
            // other source, such as "pcs", sends no owner filter.
            if (source!=null&&source.equals("gr")) {
                queryCon.put("cjzh", MyApp.getValue("logincode"));
            }
        } catch (JSONException e) {
            // A failure is only printed; the request still goes out with whatever keys queryCon
            // already holds.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        params.put("curPageNum", page);
        params.put("rowOfPage", rowsPerPage);
        // 防止中文乱码传值时转码
        try {
            params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (dzbm != null) {
            params.put("dzbm", dzbm);
        }
        params.put("queryCon", queryCon.toString());
        MyApp.httpClient.get(AppConfig.URL + "mobile/wp/getXgList.do?",
                params, new PigeonListResponseHandler(this, page));
    }

    @Override
    public void initLayout() {
        HelpView helpView = new HelpView(context, R.layout.commonlistview_refreshandloadmore_dog,
                "PigeonListActivity", "小助手");
        setContentView(helpView);
        dataList = new ArrayList<PigeonBean>();
        // needRefresh is static and survives earlier instances, so it is cleared here; otherwise
        // the first onResume would reload page 1 a second time after initViews already did.
        needRefresh = 0;
        // Source is resolved in order: the Intent's "source" extra, then the stored xgsource
        // unless it is null, empty or the text "null", otherwise "gr", which is also saved so
        // later visits reuse it.
        source = getIntent().getStringExtra("source");
        if (source == null) {
            if (MyApp.getValue("xgsource") != null && !MyApp.getValue("xgsource").equals("") && !MyApp.getValue("xgsource").equals("null")) {
                source = MyApp.getValue("xgsource");
            } else {
                MyApp.setValue("xgsource", "gr");
                source = MyApp.getValue("xgsource");
            }
        }
        dzbm = getIntent().getStringExtra("dzbm");
        dzmc = getIntent().getStringExtra("dzmc");
    }

    @Override
    public void initViews() {
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleView = (TextView) findViewById(R.id.head_title);
        rightButton = (Button) findViewById(R.id.right_Btn);
        searchView = (TextView) findViewById(R.id.search);
        addressView = (TextView) findViewById(R.id.dzxx);
        titleView.setText("信鸽信息");
        changeView = (TextView) findViewById(R.id.head_change);
        // source is dereferenced without a null check, relying on initLayout having set it; a
        // value other than "gr" or "pcs" keeps the layout's own label.
        if (source.equals("gr")) {
            changeView.setText("个人数据");
        } else if (source.equals("pcs")) {
            changeView.setText("责任区数据");
        }
        rightButton.setText("新增");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new PigeonAddClickListener(this));
        // listview实例化
        listView = (SwipeMenuListView) findViewById(R.id.mylist);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.getHeaderView().setHeaderProgressBarDrawable(
                this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getHeaderView().setHeaderArrowDrawable(this.getResources().getDrawable(R.drawable.arrow));
        listView.getFooterView().setFooterProgressBarDrawable(
                this.getResources().getDrawable(R.drawable.progress_circular));
        // 实例化适配器
        adapter = new PigeonListAdapter(this, context, dataList, R.layout.xg_iteam);
        listView.setAdapter(adapter);
        listView.setAbOnListViewListener(new PigeonRefreshListener(this));
        // 加载数据
        loadPage(1, pageSize);
    }

    @Override
    public void initListeners() {
        initImageOptions(context);
        changeView.setOnClickListener(new PigeonSourceToggleListener(this));
        searchView.setOnClickListener(new PigeonSearchClickListener(this));
        backButton.setOnClickListener(new PigeonBackClickListener(this));
        listView.setOnItemClickListener(new PigeonItemClickListener(this));
    }

    @Override
    protected void onResume() {
        // When the flag is set, the list is emptied and hasMore is reset so loadPage does not
        // short-circuit; then page 1 is requested again.
        if (needRefresh != 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            needRefresh = 0;
            hasMore = true;
            refreshFlag = 1;
            loadPage(1, pageSize);
            currentPage = 1;
        }
        super.onResume();
    }

    public void loadPage(int pageNum, int rowsPerPage) {
        if (NetworkUtil.isNetworkAvailable(getBaseContext()) == false) {
            Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
            // Rolls back a page number that had already reached pageNum, so the next load-more
            // asks for that page again. For example, currentPage 3, pageNum 3 and refreshFlag 0
            // give 2. During an onResume reload refreshFlag is 1, and currentPage is set to 1 only
            // after this call.
            if (refreshFlag == 0 && currentPage == pageNum) {
                currentPage--;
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
                requestPage(pageNum, rowsPerPage);
            }
        }
    }
}
