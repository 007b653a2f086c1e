/*
 * Network callback for one paged DzsbBean query issued by AddressFinderFbzdzSb. On success it
 * parses a JSON object with status, list and pageInfo, and fills the activity's shared dzsbList
 * and adapter. It also sets hasMore and ends the list view's refresh or load-more animation. The
 * activity's pageOffset chooses the mode: 0 means load-more, appending and ending the load-more
 * state. Any other value means refresh, replacing the list and ending the refresh state. Errors,
 * bad JSON and failures all end loading through stopLoading.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分页查询 DzsbBean 列表的回调
 */
class DzsbListHandler extends AsyncHttpResponseHandler {
    /**
     * The page number this request asked for. It is compared with the activity's current pageNum
     * and the server's allPageNum.
     */
    private final int pageNum;
    private final String keyword;
    final AddressFinderFbzdzSb activity;

    DzsbListHandler(AddressFinderFbzdzSb addressFinderFbzdzSb, int pageNum, String keyword) {
        this.activity = addressFinderFbzdzSb;
        this.pageNum = pageNum;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            stopLoading();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (jsonObject.getInt("status") == 0) {
                // The old rows are cleared only in refresh mode (pageOffset not 0) and only when
                // rows exist. In load-more mode each page is appended.
                if (!(this.activity.pageOffset == 0 || this.activity.dzsbList.size() <= 0)) {
                    this.activity.dzsbList.clear();
                }
                // 本页不满或已是最后一页时不再加载更多
                if (jsonArray.length() < this.activity.rowsPerPage || jsonObject.getJSONObject("pageInfo").getInt("allPageNum") == this.pageNum) {
                    // Example: with rowsPerPage 10, a reply of 7 rows, or page 5 when allPageNum
                    // is 5, turns off further loading.
                    this.activity.hasMore = false;
                }
                // Gson reads the JSON array into a List<DzsbBean> using the generic type captured
                // by DzsbListType.
                this.activity.dzsbList.addAll((ArrayList) new Gson().fromJson(jsonArray.toString(), new DzsbListType(this).getType()));
                this.activity.dzsbAdapter.notifyDataSetChanged();
                // The toast for an empty list appears only when a keyword was given.
                if (this.activity.dzsbList.size() == 0) {
                    if (!(this.keyword == null || this.keyword.equals("") || this.keyword.equals(""))) {
                        ToastUtil.showToast("未找到相关子级，请重新输入关键字！");
                    }
                    this.activity.addressListView.finishRefresh();
                    this.activity.addressListView.finishLoadMore();
                } else if (this.activity.pageOffset == 0) {
                    this.activity.addressListView.finishLoadMore();
                } else {
                    this.activity.addressListView.finishRefresh();
                }
            } else {
                ToastUtil.showToast(jsonObject.getString("msg"));
                stopLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
            stopLoading();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailure();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        // Example: load-more raised the activity's pageNum to 3 and this request asked for 3. On
        // failure pageNum drops back to 2, so the next load-more asks for page 3 again.
        if (this.activity.pageOffset == 0) {
            // The counter is decremented only if no newer request has changed it since this one
            // was sent.
            if (this.activity.pageNum == this.pageNum) {
                this.activity.pageNum--;
            }
            this.activity.addressListView.finishLoadMore();
        } else {
            this.activity.addressListView.finishRefresh();
        }
    }
}
