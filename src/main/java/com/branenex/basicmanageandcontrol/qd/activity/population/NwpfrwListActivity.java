/*
 * Shows unfinished tasks for the login code page by page from querywgrRwList.do, with
 * pull-to-refresh, load-more and a history button. initLayout creates the item list and settles
 * the source from the intent or the atmsource preference. initViews builds the header, hides the
 * scope toggle, binds NwpfrwListAdapter to that list and requests page 1; initListeners builds the
 * image options and wires the listener classes. Each request carries rwcljg N, the login code as
 * fpryzh and an optional filter, and NwpfrwListResponseHandler gets the reply with the requested
 * page. A non-zero static needRefresh makes onResume reload from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.NwpfwBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.BaseViewHolderAdapter;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.NetworkUtils;
import com.branenex.libs.view.SwipeMenuListView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未完成任务列表
 */
public class NwpfrwListActivity extends BaseActivity {

    /** 返回键 */
    private ImageButton backButton;
    /** 标题 */
    private TextView titleView;
    /** 切换管理范围 */
    private TextView changeView;
    /** 地址信息 */
    TextView addressView;
    /** 搜索 */
    private TextView searchView;
    /** 历史 */
    private Button rightButton;
    /** 图片显示选项 */
    private DisplayImageOptions imageOptions;

    /** 刷新控件 */
    SwipeMenuListView listView;
    /** 数据源 */
    BaseViewHolderAdapter<NwpfwBean> adapter;
    /** 当前页 */
    int pageNum = 1;
    /** 加载标识 */
    int loadState = 0;
    /** 分页大小 */
    int rowsPerPage = 20;
    /** 是否还有更多 */
    boolean hasMore = true;
    /** 列表数据 */
    ArrayList<NwpfwBean> items = null;
    /** 数据来源(个人，派出所) */
    String source;
    /** 刷新标识符 */
    public static int needRefresh = 0;
    /** 搜索条件 */
    String searchText = "";

    @Override
    public void initLayout() {
        // The layout is wrapped in a HelpView, and the wrapper becomes the content view that
        // initViews searches for ids.
        HelpView helpView = new HelpView(context, R.layout.commonlistview_refreshandloadmore_dog, "AtmListActivity", "小助手");
        setContentView(helpView);
        // items is created here, and the adapter built in initViews wraps this same list, so
        // clearing it in onResume empties the view.
        items = new ArrayList<NwpfwBean>();
        needRefresh = 0;

        // With no intent extra, the stored atmsource is used; when it is missing, empty or the
        // string null, gr is stored and read back.
        source = this.getIntent().getStringExtra("source");
        if (source == null) {
            if(null != MyApp.getPreference("atmsource") && !MyApp.getPreference("atmsource").equals("") && !MyApp.getPreference("atmsource").equals("null")){
                source = MyApp.getPreference("atmsource");
            }else{
                MyApp.setPreference("atmsource", "gr");
                source = MyApp.getPreference("atmsource");
            }
        }

    }

    /**
     * 初始化图片显示选项
     *
     * @param context 上下文
     */
    private void initImageOptions(Context context) {
        // The atm drawable stands in while loading, for an empty URI and on failure. Images are
        // cached in memory and on disk and decoded as RGB_565, which takes 2 bytes per pixel
        // instead of the 4 used by ARGB_8888.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.atm)
                .showImageForEmptyUri(R.drawable.atm)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnFail(R.drawable.atm)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public void initViews() {

        backButton = (ImageButton) findViewById(R.id.head_back);
        titleView = (TextView) findViewById(R.id.head_title);
        rightButton = (Button) findViewById(R.id.right_Btn);
        searchView = (TextView) findViewById(R.id.search);
        addressView = (TextView) findViewById(R.id.dzxx);

        titleView.setText("未完成任务列表");
        changeView = (TextView) findViewById(R.id.head_change);
        // The scope toggle is hidden here, but initListeners still attaches a click listener to
        // it.
        changeView.setVisibility(View.GONE);
        rightButton.setText("历史");
        rightButton.setVisibility(View.VISIBLE);
        // The history button opens its screen through NwpfrwListToYwcClickListener, which gets
        // this activity.
        rightButton.setOnClickListener(new NwpfrwListToYwcClickListener(NwpfrwListActivity.this));
        listView = (SwipeMenuListView) findViewById(R.id.mylist);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // The adapter gets both this activity and the context, along with the shared items list
        // and the nwpfrw_iteam row layout.
        adapter = new NwpfrwListAdapter(NwpfrwListActivity.this, context, items,R.layout.nwpfrw_iteam);
        listView.setAdapter(adapter);
        listView.setAbOnListViewListener(new NwpfrwListRefreshListener(this));

        // Page 1 is requested as soon as the list is set up.
        this.loadPage(1, rowsPerPage);

    }

    @Override
    public void initListeners() {

        // The image options are built here, before the listeners are attached.
        this.initImageOptions(context);
        changeView.setOnClickListener(new NwpfrwListResetClickListener(this));
        searchView.setOnClickListener(new NwpfrwListSearchClickListener(this));
        backButton.setOnClickListener(new NwpfrwListBackClickListener(this));
        listView.setOnItemClickListener(new NwpfrwListItemClickListener(this));
    }


    @Override
    protected void onResume() {
        // Resetting hasMore and setting loadState to 1 before the call lets the reload go out, and
        // offline it keeps pageNum from being decremented.
        if (needRefresh!= 0) {
            items.clear();
            adapter.notifyDataSetChanged();
            needRefresh = 0;
            hasMore = true;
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

        // When offline, or when no more pages remain, only the spinners are stopped and the
        // current rows are kept; offline, a load-more also takes back its page.
        if (!NetworkUtils.isNetworkAvailable(getBaseContext())) {
            Toast.makeText(NwpfrwListActivity.this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
            // For example, a pageNum of 3 requested while loadState is 0 drops back to 2.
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
            // The search text is the only value in queryCon, URL-encoded as UTF-8; with no search
            // text, queryCon is an empty JSON object.
            if(!searchText.equals("")) {
                jsonObject.put("filter", URLEncoder.encode(searchText,"utf-8"));
            }
        } catch (JSONException e) {
            // Failures are only printed, and the request is still sent.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestParams requestParams = new RequestParams();

        // rwcljg N is always sent, so this screen asks only for tasks with that value; the history
        // screen is reached through the right button.
        requestParams.put("rwcljg","N");
        requestParams.put("curPageNum", curPageNum);
        requestParams.put("rowOfPage", rowOfPage);
        // The login code goes out unencoded as fpryzh rather than as an encoded userId.
        requestParams.put("fpryzh", MyApp.getPreference("logincode"));
        requestParams.put("queryCon", jsonObject.toString());

        // The handler is given this activity and curPageNum along with the reply.
        MyApp.httpClient.get(AppConfig.URL + "mobile/rw/querywgrRwList.do?", requestParams, new NwpfrwListResponseHandler(NwpfrwListActivity.this, curPageNum));

    }
}
