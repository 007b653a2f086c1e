/*
 * Shows population records in a list with pull-to-refresh and load-more, fetched page by page from
 * querysyrk.do. initLayout settles source, scope, address, resident flag and type from the intent
 * and stored preferences. initViews builds the header and list from those values and requests page
 * 1, and initListeners passes this activity to the listener classes for the toggle, search, back
 * and row clicks. loadPage checks the network and hasMore before loadData builds the query, and
 * FloatingPopulationPageHandler gets the reply along with the requested page. A non-zero static
 * needRefresh makes onResume clear the rows and reload from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.FloatingPopulationBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtils;
import com.branenex.libs.view.SwipeMenuListView;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人口列表页面
 */
public class FloatingPopulationListActivity extends BaseActivity {

    /** 返回键 */
    private ImageButton backButton;
    /** 标题 */
    private TextView titleView;
    /** 切换管理范围 */
    TextView changeView;
    /** 搜索 */
    private TextView searchView;
    /** 新增*/
    private Button rightButton;

    /** 列表控件 */
    SwipeMenuListView listView;
    /** 列表适配器 */
    PopulationAdapter adapter;
    /** 当前页 */
    int pageNum = 1;
    /** 加载标识 */
    int loadState = 0;
    /** 分页大小 */
    int rowsPerPage = 20;
    /** 是否还有更多 */
    boolean hasMore = true;
    /** 列表数据 */
    ArrayList<FloatingPopulationBean> items = null;
    /** 数据来源(个人，派出所) */
    String source;
    /** 搜索文本框 */
    EditText searchEdit;
    /** 管理范围 */
    String orgScope = "";
    /** 所选地址名称 */
    String dzmc = "";
    /** 所选地址编码 */
    String dzbm = "";
    /** 住户类型 */
    String residentFlag = "";
    /** 刷新标识 */
    public static int needRefresh = 0;
    /** 数据来源类型 */
    String type;
    /** 查询条件 */
    String searchText = "";

    @Override
    public void initLayout() {
        // The layout is wrapped in a HelpView keyed by this class name, and that wrapper becomes
        // the content view, so the ids looked up in initViews come from this layout.
        HelpView helpView = new HelpView(context, R.layout.commonlistview_refreshandloadmore_peoplesearch, "FloatingPopulationListActivity", "小助手");
        setContentView(helpView);
        // needRefresh is static and shared by every instance, so clearing it here means only a
        // change made after this screen opens triggers the reload in onResume.
        needRefresh = 0;

        // An intent extra wins; otherwise the stored rksource is used, and when it is missing,
        // empty or the literal string null, gr is written back first so later openings find gr
        // stored.
        source = this.getIntent().getStringExtra("source");
        if (source == null) {
            if(null != MyApp.getPreference("rksource") && !MyApp.getPreference("rksource").equals("") && !MyApp.getPreference("rksource").equals("null")){
                source = MyApp.getPreference("rksource");
            }else{
                MyApp.setPreference("rksource", "gr");
                source = MyApp.getPreference("rksource");
            }
        }
        // What is read from the intent depends on the yhlx preference. With 03 the scope, address
        // and resident flag are taken only when typee is cjrkfw; with 01 they are always taken,
        // along with typee. For any other value they keep their empty defaults and type stays
        // null.
        if(MyApp.getPreference("yhlx")!=null&&MyApp.getPreference("yhlx").equals("03")){
            type = this.getIntent().getStringExtra("typee");
            // Missing extras become empty strings because later code calls equals on them, such as
            // orgScope in loadData, which would throw on null.
            if(type==null){
                type="";
            }
            if(type!=null&&type.equals("cjrkfw")){
                orgScope = this.getIntent().getStringExtra("glfw");
                if(orgScope==null){
                    orgScope="";
                }
                dzmc = this.getIntent().getStringExtra("dzmc");
                if(dzmc==null){
                    dzmc="";
                }
                dzbm = this.getIntent().getStringExtra("dzbm");
                if(dzbm==null){
                    dzbm="";
                }
                residentFlag = this.getIntent().getStringExtra("rhflbz");
                if(residentFlag==null){
                    residentFlag="";
                }
            }
        }else if(MyApp.getPreference("yhlx")!=null&&MyApp.getPreference("yhlx").equals("01")){
            orgScope = this.getIntent().getStringExtra("glfw");
            if(orgScope==null){
                orgScope="";
            }
            dzmc = this.getIntent().getStringExtra("dzmc");
            if(dzmc==null){
                dzmc="";
            }
            dzbm = this.getIntent().getStringExtra("dzbm");
            if(dzbm==null){
                dzbm="";
            }
            residentFlag = this.getIntent().getStringExtra("rhflbz");
            if(residentFlag==null){
                residentFlag="";
            }
            type = this.getIntent().getStringExtra("typee");
            if(type==null){
                type="";
            }
        }
    }

    @Override
    public void initViews() {

        searchView = (TextView) findViewById(R.id.search);
        searchEdit = (EditText) findViewById(R.id.ssxx);
        backButton = (ImageButton) findViewById(R.id.head_back);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("新增");
        rightButton.setVisibility(View.VISIBLE);
        // For type shrk the add button is hidden, though its listener is still attached below.
        if(type!=null&&type.equals("shrk")){
            rightButton.setVisibility(View.GONE);
        }
        rightButton.setOnClickListener(new FloatingPopulationAddListener(this));
        titleView = (TextView) findViewById(R.id.head_title);
        titleView.setText("实有人口信息");
        changeView = (TextView) findViewById(R.id.head_change);

        // For sbrk and shrk the scope toggle is hidden and source is forced to gr, overriding both
        // the intent extra and the preference.
        if(type!=null&&!type.equals("null")&&!type.equals("")){
            if(type.equals("sbrk")||type.equals("shrk")){
                changeView.setVisibility(View.GONE);
                source = "gr";
            }
        }

        // Any source other than gr or pcs leaves the toggle text as the layout set it.
        if (source.equals("gr")) {
            changeView.setText("个人数据");
        } else if (source.equals("pcs")) {
            changeView.setText("责任区数据");
        }

        listView = (SwipeMenuListView) findViewById(R.id.mylist);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // The adapter holds this same list, so clearing or filling items and then notifying the
        // adapter changes what the view shows.
        items = new ArrayList<FloatingPopulationBean>();
        adapter = new PopulationAdapter(FloatingPopulationListActivity.this, items);
        listView.setAdapter(adapter);
        listView.setAbOnListViewListener(new FloatingPopulationRefreshListener(this));

        this.loadPage(1, rowsPerPage);

    }

    @Override
    public void initListeners() {
        changeView.setOnClickListener(new FloatingPopulationAreaToggleListener(this));
        searchView.setOnClickListener(new FloatingPopulationSearchListener(this));
        backButton.setOnClickListener(new FloatingPopulationCloseListener(this));
        listView.setOnItemClickListener(new FloatingPopulationItemClickListener(this));
    }

    @Override
    protected void onResume() {
        // The reload drops the old rows and resets hasMore so loadPage does not stop early.
        // loadState is set to 1 so the offline branch of loadPage skips its pageNum decrement.
        if (needRefresh != 0) {
            items.clear();
            adapter.notifyDataSetChanged();
            needRefresh = 0;
            hasMore=true;
            loadState = 1;
            loadPage(1, rowsPerPage);
            // pageNum is reset after the call; with loadState at 1, loadPage never reads it.
            pageNum = 1;
        }
        super.onResume();
    }


    /**
     * 加载网络数据
     */
    public void loadPage(int curPageNum, int rowOfPage) {

        // Offline, a toast is shown and the spinners are stopped. When loadState is 0 and the
        // requested page equals pageNum, pageNum steps back by one, for example from 3 to 2.
        if (!NetworkUtils.isNetworkAvailable(getBaseContext())) {
            Toast.makeText(FloatingPopulationListActivity.this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
            if (loadState == 0 && pageNum == curPageNum) {
                pageNum--;
            }
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
            // With hasMore false no request is sent; only the refresh and load-more spinners are
            // stopped and the current rows stay.
            if (hasMore == false) {
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
            } else {
                this.loadData(curPageNum, rowOfPage);
            }
        }

    }

    /**
     * 加载网络数据
     */
    private void loadData(int curPageNum, int rowOfPage) {

        // The progress dialog is shown before the asynchronous request starts.
        MyApp.showProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // queryCon holds only the filters that apply, and each text value is URL-encoded as
            // UTF-8 before it goes into the JSON.
            if(!searchText.equals("")) {
                // 身份证号按公民身份号码查询，否则按姓名查询
                if(MyApp.isIdNumber(searchText)) {
                    jsonObject.put("gmsfhm", URLEncoder.encode(searchText,"utf-8"));
                }else{
                    jsonObject.put("xm", URLEncoder.encode(searchText,"utf-8"));
                }
            }
            // The glfw filter is added only when a scope came from the intent.
            if(!orgScope.equals("")) {
                jsonObject.put("glfw", URLEncoder.encode(orgScope,"utf-8"));
            }
            // In gr mode the login code is sent as cjzh, except for type shrk, which instead adds
            // queryrange gzyh to the request parameters below.
            if(source != null && source.equals("gr")){
                if(type==null || !type.equals("shrk")){
                    jsonObject.put("cjzh", MyApp.getPreference("logincode"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestParams requestParams = new RequestParams();

        // Paging goes in the request parameters rather than in queryCon, for example curPageNum 2
        // with rowOfPage 20.
        requestParams.put("type", "syrkxx");
        requestParams.put("curPageNum", curPageNum);
        requestParams.put("rowOfPage", rowOfPage);
        try {
            requestParams.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestParams.put("queryCon", jsonObject.toString());
        if(type!=null&&type.equals("shrk")){
            requestParams.put("queryrange","gzyh");
        }
        // The handler is given this activity and curPageNum, so the reply can be matched to the
        // page that was asked for.
        MyApp.httpClient.get(AppConfig.URL + "mobile/rk/querysyrk.do?", requestParams, new FloatingPopulationPageHandler(FloatingPopulationListActivity.this,curPageNum));
    }

}
