/*
 * Shows a paged, pull-to-refresh list of HudongBean records fetched for the logged-in user, with
 * an optional keyword filter. The listener classes and QueryResponseHandler in this package read
 * and write its package-private state: currentPage, refreshMode, hasMore, dataList and
 * filterKeyword. Each load goes through fetchPage, which checks the network and hasMore before
 * requestData sends the GET. The response handler then replaces dataList (refreshMode 1) or
 * appends to it (refreshMode 0). The static needRefresh flag makes onResume reload from page one.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.HudongBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractionFragment extends Fragment {
    InteractionAdapter app;
    private Button writeButton;
    private ImageButton backButton;
    private ImageView helpButton;
    private TextView titleView;
    SwipeMenuListView listView;
    EditText searchEdit;
    private TextView searchText;

    /**
     * Last page requested. onLoadMore raises it before the request, and the failure paths lower it
     * again, so a failed page is asked for once more on the next load-more.
     */
    int currentPage = 1;
    /**
     * 1 means the reply replaces dataList (pull refresh, search, first load); 0 means it is
     * appended (load-more).
     */
    int refreshMode = 0;
    int pageSize = 20;

    /**
     * QueryResponseHandler clears this once a short or final page arrives. While it is false,
     * fetchPage sends nothing and only stops the spinners, until a refresh or search sets it back
     * to true.
     */
    boolean hasMore = true;
    /**
     * Static so it keeps its value while another screen is open; any nonzero value makes the next
     * onResume reload page 1.
     */
    public static int needRefresh=0;
    ArrayList<HudongBean> dataList = null;
    private View view;
    String filterKeyword="";

    /**
     * 初始化界面
     */
    private void initViews() {
        searchText=(TextView)view.findViewById(R.id.search);  //模糊查询
        searchEdit=(EditText)view.findViewById(R.id.ssxx);
        // 绑定标题按钮
        backButton = (ImageButton) view.findViewById(R.id.head_back);
        backButton.setVisibility(View.GONE);
        titleView = (TextView) view.findViewById(R.id.head_title);
        titleView.setText("互动交流");
        writeButton = (Button) view.findViewById(R.id.right_Btn);
        writeButton.setText("写信");
        writeButton.setVisibility(View.VISIBLE);

        listView = (SwipeMenuListView) view.findViewById(R.id.mylist);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
        listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        dataList = new ArrayList<HudongBean>();
        app = new InteractionAdapter(getActivity(), dataList);
        listView.setAdapter(app);
        listView.setAbOnListViewListener(new PullRefreshListener2(this));
        // The first load fetches page 1 in replace mode. The header spinner is started before the
        // request so that the handler's stopRefresh closes it.
        hasMore = true;
        refreshMode = 1;
        listView.startRefresh();
        fetchPage(1, pageSize);
        helpButton = (ImageView) view.findViewById(R.id.help);
        helpButton.setOnClickListener(new HelpClickListener(this));
    }

    /**
     * 初始化事件
     */
    private void bindListeners() {
        writeButton.setOnClickListener(new WriteClickListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        searchText.setOnClickListener(new SearchClickListener(this));//模糊查询数据
    }



    /*
        请求列表数据
         */
    private void requestData(final int curPageNum, final int pageCount) {
        // Sends the page number, the page size, the URL-encoded login code as userId, and a JSON
        // queryCon object.
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("curPageNum", curPageNum);
        params.put("rowOfPage", pageCount);
        try {
            params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // With an empty keyword the object stays empty and queryCon is "{}". Otherwise its
        // "filter" holds the UTF-8 URL-encoded keyword; for example, keyword "ab" gives
        // {"filter":"ab"}.
        JSONObject filterObject=new JSONObject();
        try {
            if(!filterKeyword.equals(""))
                filterObject.put("filter",URLEncoder.encode(filterKeyword,"utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("queryCon",filterObject.toString());
        // The handler receives curPageNum, so its last-page check uses the page this request asked
        // for, not whatever currentPage holds when the reply arrives.
        MyApp.httpClient.get(AppConfig.URL + "mobile/hdjl/queryHdjl.do?", params, new QueryResponseHandler(this, curPageNum));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new HelpView(getActivity(), R.layout.hudong, "ExchangeFragment", "小助手", true);

        needRefresh=0;
        // initViews must run first: it creates dataList and looks up the views that bindListeners
        // attaches listeners to.
        initViews();
        bindListeners();
        return view;
    }


    @Override
    public void onResume() {
        // Reloads only when flagged, e.g. after the compose screen. Rows are cleared and redrawn
        // first so stale items vanish, then page 1 is fetched in replace mode.
        if(needRefresh!=0){
            listView.startRefresh();
            needRefresh=0;
            dataList.clear();
            app.notifyDataSetChanged();

            needRefresh = 0;
            hasMore = true;
            refreshMode = 1;

            fetchPage(1, pageSize);
            currentPage = 1;
        }
        super.onResume();
    }

    /*
     * 拉刷新获取更多
     */
    public void fetchPage(final int curPageNum, final int pageCount) {


        if (!com.branenex.libs.view.NetworkUtil.isNetworkAvailable(getActivity().getBaseContext())) {
            Toast.makeText(getActivity(), "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
            app.notifyDataSetChanged();
            // Gives back the page number onLoadMore just took. Example: currentPage goes from 2 to
            // 3 on load-more; with no network it drops back to 2, so the next pull-up asks for
            // page 3 again. In refresh mode currentPage is left alone.
            if (refreshMode == 0 && currentPage == curPageNum) {
                currentPage--;
            }
            listView.stopLoadMore();
            listView.stopRefresh();
            return;
        }


        if (!hasMore) {
            app.notifyDataSetChanged();
            listView.stopLoadMore();
            listView.stopRefresh();
            return;
        }
        requestData(curPageNum,pageCount);
    }

    // adapter
    class InteractionAdapter extends BaseAdapter {
        private ArrayList<HudongBean> items;
        private Context context;
        private LayoutInflater inflater;

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            if (observer != null) {
                super.unregisterDataSetObserver(observer);
            }
        }

        public InteractionAdapter(Context context, ArrayList<HudongBean> items) {
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        class ViewHolder {
            TextView titleView;
            TextView timeView;
            TextView unitView;
            TextView typeView;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Inflates a row only when no recycled view is offered, and caches its four TextViews
            // in the tag so reused rows skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // 可复用的视图为空时,使用布局填充器创建新的列表项视图
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.common_list_iteam, null);
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
                viewHolder.unitView = (TextView) convertView.findViewById(R.id.danwei);
                viewHolder.typeView = (TextView) convertView.findViewById(R.id.type);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.titleView.setText("标题：" + items.get(position).getXxbt());

            String dfnr=items.get(position).getDfnr();
            String sldwmc=items.get(position).getSldwmc();
            String slrxm=items.get(position).getSlrxm();
            // A row counts as answered when dfnr is non-null, non-empty and not the literal text
            // "null". Answered rows show clsj (blank when it is missing in the same way) and the
            // slrxm name; other rows show a blank time and the xxnr content.
            if(dfnr!=null && !dfnr.equals("") && !dfnr.equals("null")){
                String clsj=null;
                if (items.get(position).getClsj() != null && !items.get(position).getClsj().equals("")
                        && !(items.get(position).getClsj()).equals("null")) {
                    clsj = items.get(position).getClsj();
                }else{
                    clsj = "";
                }
                viewHolder.timeView.setText(clsj);
                viewHolder.unitView.setText("答复人:" + slrxm);
            }else{
                viewHolder.timeView.setText("");
                viewHolder.unitView.setText("内容:" + items.get(position).getXxnr());
            }
            // getSfgk must not return null here. Only exactly "Y" shows the first label; any other
            // value shows the second.
            if (items.get(position).getSfgk().equals("Y")) {
                viewHolder.typeView.setText("公开");
            } else {
                viewHolder.typeView.setText("不公开");
            }
            return convertView;
        }
    }

}
