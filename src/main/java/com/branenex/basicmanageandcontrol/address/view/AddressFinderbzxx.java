/*
 * Shows a searchable, paged list of address items for one level, chosen by the "flag" extra, under
 * a parent code sent by the caller. initLayout reads the extras, and initViews titles the screen,
 * sets up the pull-to-refresh list and loads page 1 with the current search text. initListeners
 * then adds the search watcher and the item click handler. reloadPage checks the network and
 * hasMore before queryPage builds the request. The response goes to SearchPageResponseHandler with
 * the page number and search text.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaNewBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.util.ArrayList;

/**
 * 具体的地址选择
 */
public class AddressFinderbzxx extends BaseActivity {

    private TextView titleView;

    EditText addressInput;

    SwipeMenuListView listView;

    ArrayList<XingzhengquhuaNewBean> items;
    AddressAdapter adapter;
    int category;

    /**
     * Page counter, starting at 1. reloadPage lowers it by one when an offline attempt is for this
     * same page while startIndex is 0.
     */
    int pageNum = 1;
    /**
     * Starts at 0, and reloadPage rolls pageNum back only while it is 0.
     */
    int startIndex = 0;
    /**
     * Page size, 20, passed on as rowOfPage.
     */
    int rowsPerPage = 20;
    /**
     * While false, reloadPage only stops the indicators and sends nothing.
     */
    boolean hasMore = true;

    /**
     * Level from the "flag" extra; it selects the title, the endpoint and the search parameter.
     */
    String queryType;
    /**
     * The "dzsb" extra joined with "", so an absent extra becomes the string "null" rather than
     * null.
     */
    String addressSource;

    /**
     * Scope kind for the jlx search: "pcs", "zrq" or "xzq". It is read from the extras only for
     * the jlx level.
     */
    private String type;

    /**
     * Sent as pcsdm with the mph search, and read only for the mph level.
     */
    private String pcsCode;
    private String code;
    /**
     * With no network, a toast is shown and both the refresh and load-more indicators are stopped,
     * so neither keeps spinning. Once hasMore is false, no request is sent. Only
     * PagingLoadListener.onRefresh sets hasMore back to true.
     */
    public void reloadPage(int curPageNum, int rowsPerPage, String filter) {
        //网络不佳
        if (!NetworkUtil.isNetworkAvailable(getBaseContext())){
            Toast.makeText(this ,"网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
            adapter.notifyDataSetChanged();
            // Example: page 3 requested offline with pageNum 3 and startIndex 0 leaves pageNum at
            // 2.
            if (startIndex == 0 && pageNum == curPageNum) {
                pageNum--;
            }
            listView.stopRefresh();
            listView.stopLoadMore();
            return;
        }
        if (hasMore == false) {
            adapter.notifyDataSetChanged();
            listView.stopRefresh();
            listView.stopLoadMore();
        } else {
            queryPage(curPageNum, rowsPerPage, filter);
        }
    }

    /**
     * Posts one page request for queryType with dzmc as the search text. jlx uses getJlxListByXzq
     * and sends code as pcsdm, zrqdm or xzqdm by type; when type matches none, neither code nor
     * text is sent. mph uses getMphList with code as jlxCode plus pcsCode. lph, dyh and fjh all
     * use getLhList with code as mphCode and differ only in the search parameter name.
     */
    protected void queryPage(int curPageNum, int rowsPerPage, String dzmc){
        String uri = null;

        RequestParams params = new RequestParams();
        params.put("curPageNum", curPageNum);
        params.put("rowOfPage", rowsPerPage);
        if (queryType != null && queryType.equals("jlx")) {
            uri = "mobile/dz/getJlxListByXzq.do?";

            if (type != null && type.equals("pcs")) {
                params.put("pcsdm", code);
                params.put("dzmc", dzmc);
            } else if (type != null && type.equals("zrq")) {
                params.put("zrqdm", code);
                params.put("dzmc", dzmc);
            } else if (type != null && type.equals("xzq")) {
                params.put("xzqdm", code);
                params.put("dzmc", dzmc);
            }
        } else if (queryType != null && queryType.equals("mph")) {
            uri = "mobile/dz/getMphList.do?";
            params.put("jlxCode", code);
            params.put("pcsdm", pcsCode);
            params.put("mphSearch", dzmc);
        } else if (queryType != null && queryType.equals("lph")) {
            uri = "mobile/dz/getLhList.do?";
            params.put("mphCode", code);
            params.put("lphSearch", dzmc);
        } else if (queryType != null && queryType.equals("dyh")) {
            uri = "mobile/dz/getLhList.do?";
            params.put("mphCode", code);
            params.put("dyhSearch", dzmc);
        } else if (queryType != null && queryType.equals("fjh")) {
            uri = "mobile/dz/getLhList.do?";
            params.put("mphCode", code);
            params.put("fjhSearch", dzmc);
        }
        String requestURI = AppConfig.URL + uri;
        MyApp.httpClient.post(requestURI, params, new SearchPageResponseHandler(this,curPageNum, dzmc));
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_addressfinderbzxx);
        Bundle bundle = getIntent().getExtras();
        queryType = bundle.getString("flag");
        code = bundle.getString("code");
        addressSource = bundle.getString("dzsb")+"";
        // getInt returns 0 when category is absent.
        category = bundle.getInt("category");
        if (queryType != null && queryType.equals("jlx")) {
            type = bundle.getString("type");
        }
        if (queryType != null && queryType.equals("mph")) {
            pcsCode = bundle.getString("codepcs");
        }
    }

    @Override
    public void initViews() {

        titleView = (TextView)findViewById(R.id.tv);
        // Only the five known levels get a title and a visible search box. Any other flag blanks
        // the title and leaves the box as the layout has it.
        if (queryType != null && queryType.equals("jlx")) {
            titleView.setText("街路巷");
            findViewById(R.id.lay_search).setVisibility(View.VISIBLE);
        } else if (queryType != null && queryType.equals("mph")) {
            titleView.setText("门楼牌号");
            findViewById(R.id.lay_search).setVisibility(View.VISIBLE);
        } else if (queryType != null && queryType.equals("lph")) {
            titleView.setText("楼牌号:");
            findViewById(R.id.lay_search).setVisibility(View.VISIBLE);
        } else if (queryType != null && queryType.equals("dyh")) {
            titleView.setText("单元号:");
            findViewById(R.id.lay_search).setVisibility(View.VISIBLE);
        } else if (queryType != null && queryType.equals("fjh")) {
            titleView.setText("房间号:");
            findViewById(R.id.lay_search).setVisibility(View.VISIBLE);
        } else {
            titleView.setText("  ");
        }


        addressInput = (EditText)findViewById(R.id.dzxx);

        listView = (SwipeMenuListView)findViewById(R.id.mylist);

        // 设置可下拉刷新和下拉加载更多(可以不设)
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // 设置progressbar正在加载样式
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        // 设置progressbar下拉箭头样式
        listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
        listView.getBackground().setAlpha(80);
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // items is handed to the adapter once, so the list shows whatever is placed into this same
        // ArrayList.
        items = new ArrayList<XingzhengquhuaNewBean>();
        adapter = new AddressAdapter(AddressFinderbzxx.this ,items, "xzqh");
        listView.setAdapter(adapter);

        // 设置上拉刷新 下拉加载更多监听
        listView.setAbOnListViewListener(new PagingLoadListener(this));
        // 加载第一页数据
        reloadPage(1, rowsPerPage, String.valueOf(addressInput.getText()));
    }

    @Override
    public void initListeners() {
        addressInput.addTextChangedListener(new AddressInputWatcher(this));
        listView.getBackground().setAlpha(80);
        listView.setOnItemClickListener(new UsedAddressItemClickListener(this));
    }
}
