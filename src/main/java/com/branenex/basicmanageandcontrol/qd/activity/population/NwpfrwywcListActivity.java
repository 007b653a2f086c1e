/*
 * Paged pull-to-refresh list of completed tasks for the logged-in account. initLayout reads the
 * source and address extras. initViews binds the SwipeMenuListView to NwpfrwywcListAdapter and
 * requests page 1, and initListeners attaches the click handlers. Every request goes through
 * loadPage, which checks the network and hasMore before loadData sends the query. pageNum,
 * loadState, hasMore and items are package-private, so the helper classes in this package that
 * receive the activity can reach them.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Context;
import android.content.Intent;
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
import com.branenex.basicmanageandcontrol.qd.bean.NwpfwBean;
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
 * 已完成任务
 *
 */
public class NwpfrwywcListActivity extends BaseActivity {

    private ImageButton backButton;
    /**
     * 标题
     */
    private TextView titleView;

    private TextView searchView;

    private Button rightButton;

    TextView changeView;
    /**
     * 搜索关键字
     */
    String searchText = "";
    private DisplayImageOptions imageOptions;

    // gr 或 pcs
    String source;
    SwipeMenuListView listView;

    /**
     * 当前页码
     */
    int pageNum = 1;
    /**
     * 列表加载数据的状态 0加载更多 1刷新
     */
    int loadState = 0;
    /**
     * 每页条数
     */
    int rowsPerPage = 20;
    /**
     * 是否还有更多数据
     */
    boolean hasMore = true;
    /**
     * Backing list handed to the adapter in initViews; refreshes clear it in place, so the adapter
     * keeps seeing the same list.
     */
    ArrayList<NwpfwBean> items = null;
    BaseViewHolderAdapter<NwpfwBean> adapter;
    /**
     * 地址编号
     */
    private String dzbm;
    /**
     * 地址名称
     */
    private String dzmc;
    TextView addressView;

    /**
     * Static, so it outlives any one instance; when it is nonzero, onResume reloads from page 1.
     * initLayout sets it to 0, and onResume leaves it at 1 after reloading.
     */
    public static int refreshFlag = 0;

    /**
     * 图片加载内置选项
     *
     * @param context
     */
    private void initImageOptions(Context context) {
        // The same drawable is shown while loading, for an empty URI and on failure. RGB_565
        // stores 2 bytes per pixel instead of the 4 of ARGB_8888.
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.atm) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.atm) // 设置图片Uri为空或是错误的时候显示的图片
                .imageScaleType(ImageScaleType.EXACTLY).showImageOnFail(R.drawable.atm) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build(); // 构建完成

    }

    /**
     * 加载数据
     *
     * @param page 某页的页码
     * @param rows 每页多少条数据
     */
    private void loadData(final int page, final int rows) {
        MyApp.showWaitDialog(this);// 等待对话框
        /**
         * 设置查询参数
         */
        JSONObject queryJSON = new JSONObject();
        try {
            // searchKey is added only when text was entered, URL-encoded as UTF-8 and then placed
            // inside the JSON; with no search text queryCon is sent as {}.
            if (!searchText.equals("")) {
                queryJSON
                        .put("searchKey", URLEncoder.encode(searchText, "utf-8"));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        // rwcljg Y asks for tasks whose result flag is Y, the value that RegisterNwpfrwActivity
        // treats as a finished task.
        params.put("rwcljg", "Y");
        params.put("curPageNum", page);
        params.put("rowOfPage", rows);
        // fpryzh is filled from the logincode preference.
        params.put("fpryzh", MyApp.getPreference("logincode"));
        params.put("queryCon", queryJSON.toString());

        MyApp.httpClient.get(AppConfig.URL + "mobile/rw/querywgrRwList.do?", params,
                new NwpfrwywcListResponseHandler(this, page));
    }


    @Override
    protected void onResume() {

        // A reload here runs as a refresh. The list is emptied and redrawn first, then page 1 is
        // requested with hasMore reset so that loadPage does not stop early.
        if (refreshFlag != 0) {
            items.clear();
            adapter.notifyDataSetChanged();
            refreshFlag = 1;
            hasMore = true;
            loadState = 1;
            loadPage(1, rowsPerPage);
            pageNum = 1;
        }
        super.onResume();
    }

    /**
     * If there is no network or hasMore is false, this only stops the refresh and load-more
     * indicators; with no network a load-more also takes back its page. Callers must set hasMore
     * back to true before a refresh, or nothing is loaded.
     */
    public void loadPage(int page, int row) {
        // 检测网络
        if (!NetworkUtil.isNetworkAvailable(this
                .getBaseContext())) {
            Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT)
                    .show();
            // For example, a load-more for page 3 while pageNum is 3 moves pageNum back to 2, so
            // the next load-more asks for page 3 again.
            if (loadState == 0 && pageNum == page) {
                pageNum--;
            }
            // 停止刷新或者加载更多
            adapter.notifyDataSetChanged();
            listView.stopLoadMore();
            listView.stopRefresh();

        } else {
            if (!hasMore) {
                adapter.notifyDataSetChanged();
                listView.stopLoadMore();
                listView.stopRefresh();
                // 加载更多数据完毕
            } else {
                // 加载数据
                this.loadData(page, row);
            }
        }
    }

    @Override
    public void initLayout() {
        // The content view is a HelpView built around the refresh-and-load-more list layout.
        setContentView(new HelpView(this.context,
                R.layout.commonlistview_refreshandloadmore_dog,
                "AtmListActivity", "小助手"));
        this.items = new ArrayList<NwpfwBean>();
        // Resetting the static flag stops onResume from reloading until something sets it nonzero
        // again.
        refreshFlag = 0;
        Intent intent = this.getIntent();
        this.source = intent.getStringExtra("source");
        // The source comes from the intent extra. Without one it falls back to the atmsource
        // preference, and if that is null, empty or the text "null", gr is saved there and used.
        if (this.source == null) {
            if (MyApp.getPreference("atmsource") != null
                    && !MyApp.getPreference("atmsource").equals("")
                    && !MyApp.getPreference("atmsource").equals("null")) {
                this.source = MyApp.getPreference("atmsource");
            } else {
                MyApp.setPreference("atmsource", "gr");
                this.source = MyApp.getPreference("atmsource");
            }
        }
        dzbm = getIntent().getStringExtra("dzbm");
        dzmc = getIntent().getStringExtra("dzmc");
    }

    @Override
    public void initViews() {
        this.backButton = (ImageButton) this.findViewById(R.id.head_back);
        this.titleView = (TextView) this.findViewById(R.id.head_title);
        rightButton = (Button) this.findViewById(R.id.right_Btn);
        searchView = (TextView) this.findViewById(R.id.search);
        addressView = (TextView) this.findViewById(R.id.dzxx);

        this.titleView.setText("已完成任务列表");
        this.changeView = (TextView) this.findViewById(R.id.head_change);
        // The header change view and the right button are hidden here, though listeners are still
        // attached to them.
        this.changeView.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        rightButton.setOnClickListener(new NwpfrwywcListNoopClickListener(this));
        // 下拉刷新视图
        listView = (SwipeMenuListView) this.findViewById(R.id.mylist);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.getHeaderView().setHeaderProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        listView.getHeaderView().setHeaderArrowDrawable(
                getResources().getDrawable(R.drawable.arrow));
        listView.getFooterView().setFooterProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        // The adapter is built over items, so later clear and addAll calls on that list show up
        // after notifyDataSetChanged.
        adapter = new NwpfrwywcListAdapter(this, context, items, R.layout.nwpfrw_iteam);
        listView.setAdapter(adapter);
        listView.setAbOnListViewListener(new NwpfrwywcListRefreshListener(this));
        // This first load runs with loadState still at its initial 0, so it is handled like a
        // load-more of page 1.
        loadPage(1, rowsPerPage);
    }

    @Override
    public void initListeners() {
        initImageOptions(context);
        this.changeView.setOnClickListener(new NwpfrwywcListSwitchClickListener(this));

        this.searchView.setOnClickListener(new NwpfrwywcListSearchClickListener(this));
        this.backButton.setOnClickListener(new NwpfrwywcListBackClickListener(this));
        this.listView.setOnItemClickListener(new NwpfrwywcListItemClickListener(this));

    }


}
