/*
 * Lists foreign-national records page by page from queryJwry.do in a list with pull-to-refresh and
 * load-more. initLayout picks the data source from the intent or the jyryource preference.
 * initViews builds the header and list and requests page 1, and initListeners passes this activity
 * to the listener classes for the toggle, search, back and row clicks. loadData sends the search
 * text as one filter plus, in gr mode, the login code, and ForeignerListResponseHandler gets the
 * reply with the requested page. A non-zero static needRefresh makes onResume clear the list and
 * restart from page 1.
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
import com.branenex.basicmanageandcontrol.qd.bean.ForeignerBean;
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
 * 境外人员列表页面
 */
public class ForeignerListActivity extends BaseActivity {

    /** 返回键 */
    private ImageButton backButton;
    /** 标题 */
    private TextView titleView;
    /** 切换管理范围 */
    TextView changeView;
    /** 搜索 */
    private TextView searchView;
    /** 登记*/
    private Button rightButton;

    /** 列表控件 */
    SwipeMenuListView listView;
    /** 列表适配器 */
    ForeignerListAdapter adapter;
    /** 当前页 */
    int pageNum = 1;
    /** 加载标识 */
    int loadState = 0;
    /** 分页大小 */
    int rowsPerPage = 20;
    /** 是否还有更多 */
    boolean hasMore = true;
    /** 列表数据 */
    ArrayList<ForeignerBean> items = null;
    /** 数据来源(个人，派出所) */
    String source;
    /** 搜索文本框 */
    EditText searchEdit;
    /** 刷新标识 */
    public static int needRefresh = 0;
    /** 查询条件 */
    String searchText = "";

    @Override
    public void initLayout() {
        // The HelpView wrapper, keyed by this class name, is the content view, so the ids found in
        // initViews come from this layout.
        HelpView helpView = new HelpView(context, R.layout.commonlistview_refreshandloadmorejyry, "ForeignerListActivity", "小助手");
        setContentView(helpView);
        // needRefresh is static, so a value left over from an earlier instance is cleared before
        // this screen's first onResume.
        needRefresh = 0;
        source = this.getIntent().getStringExtra("source");
        // With no intent extra, the stored jyryource is used; when it is missing, empty or the
        // string null, gr is stored first and then read back.
        if (source == null) {
            if(null != MyApp.getPreference("jyryource") && !MyApp.getPreference("jyryource").equals("") && !MyApp.getPreference("jyryource").equals("null")){
                source = MyApp.getPreference("jyryource");
            }else{
                MyApp.setPreference("jyryource", "gr");
                source = MyApp.getPreference("jyryource");
            }
        }
    }

    @Override
    public void initViews() {

        searchView = (TextView) findViewById(R.id.search);
        searchEdit = (EditText) findViewById(R.id.ssxx);
        rightButton = (Button) findViewById(R.id.right_Btn);
        rightButton.setText("登记");
        rightButton.setVisibility(View.VISIBLE);
        // The register button is always shown here, unlike the population list, which hides its
        // add button for one type.
        rightButton.setOnClickListener(new ForeignerAddClickListener(ForeignerListActivity.this));
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleView = (TextView) findViewById(R.id.head_title);
        titleView.setText("境外人员信息");
        changeView = (TextView) findViewById(R.id.head_change);

        // source is not null by now; any value besides gr and pcs leaves the toggle text
        // unchanged.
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

        // The adapter wraps this same list, so changes to items show up after
        // notifyDataSetChanged.
        items = new ArrayList<ForeignerBean>();
        adapter = new ForeignerListAdapter(context, items);
        listView.setAdapter(adapter);
        listView.setAbOnListViewListener(new ForeignerListRefreshListener(this));

        // Page 1 is requested as soon as the list is set up.
        this.loadPage(1, rowsPerPage);

    }

    @Override
    public void initListeners() {
        changeView.setOnClickListener(new ForeignerSourceToggleListener(this));
        searchView.setOnClickListener(new ForeignerSearchClickListener(this));
        backButton.setOnClickListener(new ForeignerBackClickListener(this));
        listView.setOnItemClickListener(new ForeignerItemClickListener(this));
    }

    @Override
    protected void onResume() {
        // loadState is set to 1 before the call so an offline reload does not decrement pageNum,
        // and hasMore is reset so the request is not skipped.
        if (needRefresh != 0) {
            items.clear();
            adapter.notifyDataSetChanged();
            needRefresh = 0;
            hasMore=true;
            loadState = 1;
            loadPage(1, rowsPerPage);
            pageNum = 1;
        }
        super.onResume();
    }


    /**
     * 加载网络数据
     */
    public void loadPage(int curPageNum, int rowOfPage) {

        // When offline, or when no more pages remain, only the refresh and load-more spinners are
        // stopped (offline, a load-more also takes back its page); no request is sent.
        if (!NetworkUtils.isNetworkAvailable(getBaseContext())) {
            Toast.makeText(ForeignerListActivity.this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
            // For example, a pageNum of 3 requested while loadState is 0 goes back to 2.
            if (loadState == 0 && pageNum == curPageNum) {
                pageNum--;
            }
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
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
            // Unlike the population list, the search text is sent as a single URL-encoded filter,
            // whether it is a name or an ID number.
            if(!searchText.equals("")) {
                jsonObject.put("filter", URLEncoder.encode(searchText,"utf-8"));
            }
            // Only in gr mode is the login code sent as cjzh; pcs sends no such field.
            if(source != null && source.equals("gr")){
                jsonObject.put("cjzh", MyApp.getPreference("logincode"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        RequestParams requestParams = new RequestParams();
        // Paging is sent outside queryCon, for example curPageNum 1 and rowOfPage 20 on the first
        // load.
        requestParams.put("curPageNum", curPageNum);
        requestParams.put("rowOfPage", rowOfPage);
        try {
            requestParams.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestParams.put("queryCon", jsonObject.toString());

        // The handler gets this activity and curPageNum so it can place the returned rows.
        MyApp.httpClient.get(AppConfig.URL + "mobile/rk/queryJwry.do?", requestParams, new ForeignerListResponseHandler(ForeignerListActivity.this, curPageNum));
    }
}
