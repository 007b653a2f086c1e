/*
 * Shows a paged, pull-to-refresh list of XfsBean records. initLayout picks the data source from
 * the intent or the saved "xfssource" setting. initViews builds the list, attaches the add handler
 * and loads page 1, and initListeners attaches the switch, filter, search, back and item handlers.
 * Every load goes through loadPage, which checks the network and hasMore before requestPage sends
 * a GET whose reply goes to XfsListResponseHandler. onResume reloads from page 1 when the static
 * refreshFlag is set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.XfsAdapter;
import com.branenex.basicmanageandcontrol.qd.bean.XfsBean;
import com.branenex.basicmanageandcontrol.dialog.RegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消防栓信息列表界面
 */

public class XfsListActivity extends BaseActivity {

    private TextView titleView;
    private ImageButton backButton;
    SwipeMenuListView listView;
    XfsAdapter adapter;
    private TextView searchView;
    private Button addButton;
    TextView abnormalView;
    TextView switchView;

    /**
     * When this is empty, requestPage leaves ywyc out of queryCon.
     */
    String abnormalQuery = "";

    // 当前页码
    int pageNum = 1;
    // 是否刷新
    int isRefresh = 0;
    // 每页显示数量
    int pageSize = 20;
    /**
     * While this is false, loadPage sends nothing and only stops the spinners; onResume sets it
     * back to true.
     */
    boolean hasMore = true;
    /**
     * With "gr", requestPage adds the saved login code as cjzh to the query.
     */
    String source;

    public static int refreshFlag = 0;// 修改标志位， 为1表示从新录入页面或修改页面返回

    // 当前列表已加载的消防栓数据
    ArrayList<XfsBean> dataList = null;

    /**
     * Address code and name come from the intent; a non-null dzbm is sent as its own request
     * parameter.
     */
    String dzbm;
    String dzmc;

    /**
     * Builds the query and sends one asynchronous GET; the handler receives pageNumber so it can
     * tell which page came back.
     */
    private void requestPage(int pageNumber, int pageSize) {
        MyApp.showProgressDialog(this);
        JSONObject queryCon = new JSONObject();
        try {
            // The filter value is URL-encoded before it goes into the JSON, and the whole JSON is
            // sent as the single queryCon parameter.
            if (!abnormalQuery.equals("")) {
                queryCon.put("ywyc", URLEncoder.encode(abnormalQuery, "utf-8"));
            }

            if (source != null && source.equals("gr")) {
                queryCon.put("cjzh", MyApp.getSetting("logincode"));
            }

        } catch (JSONException e1) {
            // A JSON or encoding error is only printed; the request still goes out with whatever
            // keys were already set.
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("curPageNum", pageNumber);
        params.put("rowOfPage", pageSize);
        if (dzbm != null) {
            params.put("dzbm", dzbm);
        }
        try {
            params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("queryCon", queryCon.toString());
        MyApp.httpClient
                .get(AppConfig.URL + "mobile/wp/queryXfs.do?", params, new XfsListResponseHandler(this, pageNumber));
    }

    @Override
    public void initLayout() {
        setContentView(new HelpView(context, R.layout.commonlistview_refreshandloadmore_xfs, "XfsListActivity", "小助手"));
        // dataList is created here because initViews passes it to XfsAdapter.
        dataList = new ArrayList<XfsBean>();
        // refreshFlag is static, so it may still be 1 from an earlier screen; it is reset here.
        refreshFlag = 0;
        source = getIntent().getStringExtra("source");
        // A source from the intent wins; otherwise the saved "xfssource" is used, and a missing,
        // empty or "null" setting is first saved as "gr".
        if (source == null) {
            if (MyApp.getSetting("xfssource") == null || MyApp.getSetting("xfssource").equals("") || MyApp.getSetting("xfssource").equals("null")) {
                MyApp.saveSetting("xfssource", "gr");
            }
            source = MyApp.getSetting("xfssource");
        }
        dzbm = getIntent().getStringExtra("dzbm");
        dzmc = getIntent().getStringExtra("dzmc");
    }

    @Override
    public void initViews() {
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleView = (TextView) findViewById(R.id.head_title);
        addButton = (Button) findViewById(R.id.right_Btn);
        searchView = (TextView) findViewById(R.id.search);
        abnormalView = (TextView) findViewById(R.id.dzxx);

        titleView.setText("消防栓信息");
        switchView = (TextView) findViewById(R.id.head_change);
        // Any other source leaves the switch label unchanged.
        if (source.equals("gr")) {
            switchView.setText("个人数据");
        } else if (source.equals("pcs")) {
            switchView.setText("责任区数据");
        }

        addButton.setText("新增");
        addButton.setVisibility(View.VISIBLE);

        addButton.setOnClickListener(new XfsAddClickListener(this));

        listView = (SwipeMenuListView) findViewById(R.id.mylist);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        adapter = new XfsAdapter(context, dataList);
        listView.setAdapter(adapter);
        // Refresh and load-more gestures go to XfsRefreshListener; page 1 is then requested at
        // once through loadPage.
        listView.setAbOnListViewListener(new XfsRefreshListener(this));
        loadPage(1, pageSize);
    }

    @Override
    public void initListeners() {


        switchView.setOnClickListener(new XfsSourceToggleListener(this));

        // The picker is bound to the same dzxx view that is held as abnormalView.
        findViewById(R.id.dzxx).setOnClickListener(
                new RegionPickerListener(this, R.id.dzxx, "有无异常",
                        new String[]{"SQJW_HaveOrNHave"}, "ywyc"));

        searchView.setOnClickListener(new XfsSearchClickListener(this));

        backButton.setOnClickListener(new XfsBackClickListener(this));
        listView.setOnItemClickListener(new XfsItemClickListener(this));
    } // end init listeners

    @Override
    protected void onResume() {
        // A non-zero refreshFlag empties the list, resets paging, marks a refresh and loads page
        // 1; the flag is cleared first so that later resumes do not repeat this.
        if (refreshFlag != 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            refreshFlag = 0;
            hasMore = true;
            isRefresh = 1;
            loadPage(1, pageSize);
            pageNum = 1;
        }
        super.onResume();
    }

    /**
     * Every list load goes through here: with no network it shows a toast and stops the spinners;
     * with a network it sends a request only while hasMore is true.
     */
    public void loadPage(int pageNumber, int pageSize) {
        if (com.branenex.libs.view.NetworkUtil.isNetworkAvailable(getBaseContext())) {
            if (hasMore) {
                requestPage(pageNumber, pageSize);
            } else {
                adapter.notifyDataSetChanged();
                listView.stopLoadMore();
                listView.stopRefresh();
            }
        } else {
            Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
            // When isRefresh is 0 and pageNum equals the page asked for, pageNum steps back by
            // one, for example from 3 to 2, so the next attempt asks for page 3 again.
            if (isRefresh == 0 && pageNum == pageNumber) {
                pageNum--;
            }
            adapter.notifyDataSetChanged();
            listView.stopLoadMore();
            listView.stopRefresh();
        }
    }

} // end class
