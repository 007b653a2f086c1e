/*
 * Lists feedback entries as "常见问题" in a pull-to-refresh, load-more list that has a search box.
 * loadFeedbackPage checks the network and hasMoreData, then requestFeedbackList posts to
 * queryFeedbackList.do and gives the page number to LittleHelperListCallback. feedbackList is the
 * same list object the adapter reads, so changes made to it appear after notifyDataSetChanged. The
 * paging fields currentPage, itemOffset, hasMoreData and filterText are package-visible state that
 * the listeners and callback can read and change.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.IdeaBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;
import com.branenex.libs.view.SwipeMenuListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LittleHelperActivity extends BaseActivity {
    private ImageButton backButton;
    private TextView titleText;
    SwipeMenuListView listView;
    private TextView searchButton;
    EditText searchInput;
    /**
     * The adapter holds this exact instance, so it must be changed in place; assigning a new list
     * here would leave the adapter showing the old one.
     */
    List<IdeaBean.BackMessage> feedbackList;
    FeedbackListAdapter adapter;
    int currentPage = 1;
    /**
     * Read by loadFeedbackPage: when it is 0 and the failed page equals currentPage, the page
     * counter is stepped back.
     */
    int itemOffset = 0;
    int pageSize = 20;
    /**
     * When false, loadFeedbackPage sends no request and only stops the refresh and load-more
     * indicators.
     */
    boolean hasMoreData = true;
    RequestParams requestParams;
    String entryFlag;
    /**
     * "" means no filter key is sent; any other text goes URL-encoded under "filter" inside
     * queryCon.
     */
    String filterText = "";

    /**
     * With flag "cx", the params passed in through the intent are reused, with only the page
     * changed. Otherwise they are rebuilt on every call. page and limit go out as curPageNum and
     * rowOfPage.
     */
    private void requestFeedbackList(int page, int limit){
        if ((this.entryFlag == null) || (!this.entryFlag.equals("cx"))) {
            this.requestParams = new RequestParams();
            this.requestParams.put("userId", MyApp.getValue("logincode"));
            JSONObject queryJson = new JSONObject();
            // With filterText "abc", queryCon becomes {"filter":"abc"}; with "", it is {}.
            if (!this.filterText.equals(""))
                try {
                    queryJson.put("filter",
                        URLEncoder.encode(this.filterText, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            this.requestParams.put("queryCon", queryJson.toString());
        }
        // put replaces any earlier value for the same key, so reused "cx" params carry only the
        // newest page and size.
        this.requestParams.put("curPageNum", page);
        this.requestParams.put("rowOfPage", limit);
        // The callback receives the page number, so it knows which page this reply answers.
        MyApp.httpClient.post(AppConfig.URL
            + "mobile/feedback/queryFeedbackList.do?", this.requestParams,
            new LittleHelperListCallback(this, page));
    }

    @Override
    public void initLayout() {
        setContentView(new HelpView(context,R.layout.commonlistview_refreshandloadmore,"LittleHelperActivity","小助手"));
        this.entryFlag = getIntent().getStringExtra("flag");
        // Only the "cx" entry loads its query params from the intent's "params" extra; any other
        // flag leaves them to be built per request.
        if ((this.entryFlag != null) && (this.entryFlag.equals("cx")))
            this.requestParams = (RequestParams) getIntent().getSerializableExtra("params");
    }

    @Override
    public void initViews() {
        backButton = ((ImageButton) findViewById(R.id.head_back));
        titleText = ((TextView) findViewById(R.id.head_title));
        titleText.setText("常见问题");
        searchButton = ((TextView) findViewById(R.id.search));
        searchInput = ((EditText) findViewById(R.id.ssxx));
        // the shared list layout keeps its search row hidden; this list searches by it
        searchButton.setVisibility(View.VISIBLE);
        searchInput.setVisibility(View.VISIBLE);
        listView = ((SwipeMenuListView) findViewById(R.id.mylist));
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.getHeaderView().setHeaderProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        listView.getHeaderView().setHeaderArrowDrawable(
                getResources().getDrawable(R.drawable.arrow));
        listView.getFooterView().setFooterProgressBarDrawable(
                getResources().getDrawable(R.drawable.progress_circular));
        // The list and adapter exist before the first page is requested at the end of this method,
        // which runs before initListeners.
        this.feedbackList = new ArrayList<>();
        this.adapter = new FeedbackListAdapter(this.feedbackList);
        listView.setAdapter(this.adapter);
        listView.setAbOnListViewListener(new LittleHelperPagingListener(this));
        loadFeedbackPage(1, this.pageSize);
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new LittleHelperCloseListener(this));
        listView.setOnItemClickListener(new LittleHelperItemClickListener(this));
        searchButton.setOnClickListener(new LittleHelperSearchClickListener(this));
    }

    /**
     * Without a network it shows a toast and stops both indicators. For example, with currentPage
     * 2, page 2 and itemOffset 0, currentPage drops back to 1 so the same page can be requested
     * again.
     */
    public void loadFeedbackPage(int page, int limit) {
        if (!com.branenex.libs.view.NetworkUtil.isNetworkAvailable(getBaseContext())) {
            Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
            if (this.itemOffset == 0 && this.currentPage == page) {
                this.currentPage--;
            }
            this.adapter.notifyDataSetChanged();
            this.listView.stopRefresh();
            this.listView.stopLoadMore();
        } else {
            // With no more data, nothing is requested and the indicators are only stopped.
            if (!this.hasMoreData) {
                this.adapter.notifyDataSetChanged();
                this.listView.stopRefresh();
                this.listView.stopLoadMore();
            } else {
                requestFeedbackList(page, limit);
            }
        }
    }

    /**
     * Each row shows only the entry's bt text; getItemId returns the row position.
     */
    class FeedbackListAdapter extends BaseAdapter {
        private List<IdeaBean.BackMessage> items;

        public FeedbackListAdapter(List<IdeaBean.BackMessage> itemsRef) {
            this.items = itemsRef;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parentView) {
            LittleHelperActivity.FeedbackListAdapter.ViewHolder viewHolder;
            // Recycled rows reuse the ViewHolder stored in their tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                viewHolder = new LittleHelperActivity.FeedbackListAdapter.ViewHolder();
                convertView = View.inflate(LittleHelperActivity.this, R.layout.helper_list_iteam, null);
                viewHolder.titleView = ((TextView) convertView.findViewById(R.id.title));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (LittleHelperActivity.FeedbackListAdapter.ViewHolder) convertView
                        .getTag();
            }
            viewHolder.titleView.setText(this.items.get(position).bt);
            return convertView;
        }

        class ViewHolder {
            TextView titleView;
        }
    }
}
