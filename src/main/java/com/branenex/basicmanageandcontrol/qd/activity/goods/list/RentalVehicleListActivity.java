/*
 * Shows a paged list of records from the queryQczlClqk endpoint, with pull-to-refresh. Unlike the
 * sibling list screens, it has no data-source switch and no address filter. The keyword goes into
 * queryCon as filter, and the user's unit is sent alongside userId. initViews attaches
 * RentalVehicleAdapter over dataList and RentalVehicleRefreshListener, then loads page 1 through
 * loadPage. loadPage checks connectivity and hasMore before requestPage sends the GET, and
 * RentalVehicleListResponseHandler receives the reply with its page number. The static needRefresh
 * flag makes onResume clear the list and reload from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.activity.goods.RentalVehicleAdapter;
import com.branenex.basicmanageandcontrol.qd.bean.RentalVehicleBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 租赁车辆列表
 */
public class RentalVehicleListActivity extends BaseActivity {
    /**
     * 设置刷新
     */
    public static int needRefresh = 0;
    private ImageButton backButton;
    private TextView titleView;
    private Button rightButton;
    private TextView searchView;
    SwipeMenuListView listView;
    RentalVehicleAdapter adapter;
    /**
     * Created at field initialisation, so it already exists when initViews passes it to the
     * adapter; clearing it and calling notifyDataSetChanged empties the visible list.
     */
    ArrayList<RentalVehicleBean> dataList = new ArrayList<RentalVehicleBean>();
    String keyword = "";
    int currentPage = 1;
    int refreshFlag = 0;
    /**
     * 每页数量
     */
    int pageSize = 20;
    /**
     * 是否还有更多
     */
    boolean hasMore = true;
    TextView plateView;



    private void requestPage(int page, int rowsPerPage) {
        MyApp.checkLogin(this);
        JSONObject queryCon = new JSONObject();
        try {
            // An empty keyword sends an empty queryCon object ("{}"); otherwise the URL-encoded
            // text is sent under filter, not the searchKey used by the other list screens.
            if (!keyword.equals("")) {
                String searchKey = URLEncoder.encode(keyword, "utf-8");
                queryCon.put("filter", searchKey);
            }
        } catch (JSONException e) {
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
            // qczlyId carries the user's unit (ssdw). If encoding userId throws, this put is
            // skipped as well.
            params.put("qczlyId", URLEncoder.encode(MyApp.getValue("ssdw"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        params.put("queryCon", queryCon.toString());
        MyApp.httpClient.get(AppConfig.URL + "mobile/wp/queryQczlClqk.do?",
                params, new RentalVehicleListResponseHandler(this, page));
    }

    @Override
    public void initLayout() {
        // needRefresh is static, so a value left set by an earlier instance is cleared before the
        // first onResume can trigger a second page-1 load.
        needRefresh = 0;
        HelpView helpView = new HelpView(context, R.layout.commonlistview_refreshandloadmorezlc, "RentalVehicleListActivity",
                "小助手");
        setContentView(helpView);

    }

    @Override
    public void initViews() {
        backButton = (ImageButton) findViewById(R.id.head_back);
        titleView = (TextView) findViewById(R.id.head_title);
        rightButton = (Button) findViewById(R.id.right_Btn);
        searchView = (TextView) findViewById(R.id.search);
        plateView = (TextView) findViewById(R.id.ssxx);
        titleView.setText("租赁车辆信息");
        rightButton.setText("新增");
        rightButton.setVisibility(View.GONE);
        rightButton.setOnClickListener(new RentalVehicleAddClickListener(this));
        listView = (SwipeMenuListView) findViewById(R.id.mylist);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.getHeaderView().setHeaderProgressBarDrawable(
                this.getResources().getDrawable(R.drawable.progress_circular));
        listView.getHeaderView().setHeaderArrowDrawable(this.getResources().getDrawable(R.drawable.arrow));
        listView.getFooterView().setFooterProgressBarDrawable(
                this.getResources().getDrawable(R.drawable.progress_circular));
        // 实例化适配器
        adapter = new RentalVehicleAdapter(context, dataList);
        listView.setAdapter(adapter);
        listView.setAbOnListViewListener(new RentalVehicleRefreshListener(this));
        loadPage(1, pageSize);
    }

    @Override
    public void initListeners() {
        searchView.setOnClickListener(new RentalVehicleSearchListener(this));
        backButton.setOnClickListener(new RentalVehicleBackListener(this));
        listView.setOnItemClickListener(new RentalVehicleItemClickListener(this));
    }

    @Override
    protected void onResume() {
        // A set flag empties the list, restores hasMore so loadPage sends a request, and asks for
        // page 1 again.
        if (needRefresh != 0) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            needRefresh = 0;
            hasMore = true;
            // With refreshFlag at 1, an offline failure of this reload leaves currentPage alone;
            // it still holds the old page here and becomes 1 only after loadPage returns.
            refreshFlag = 1;
            loadPage(1, pageSize);
            currentPage = 1;
        }
        super.onResume();
    }

    public void loadPage(int pageNum, int rowsPerPage) {
        if (NetworkUtil.isNetworkAvailable(getBaseContext()) == false) {
            Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
            // Undoes a page advance that failed for lack of network: currentPage 4 with pageNum 4
            // and refreshFlag 0 becomes 3, so the next load-more retries page 4.
            if (refreshFlag == 0 && currentPage == pageNum) {
                currentPage--;
            }
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
            // Once hasMore is false no request is sent; the view is refreshed and both the refresh
            // and load-more indicators are stopped so neither keeps spinning.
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
