/*
 * Handles the server's answer to one page request of the Mqg list and merges it into the
 * activity's shared state. A success parses a JSON object with status, list, pageInfo and msg.
 * Status 0 turns the list array into MqgBean objects added to items, and a refresh empties items
 * first. hasMore is cleared once the last page arrives. The activity's refreshState picks which
 * indicator of the list view is stopped. Empty bodies, non-zero status, bad JSON and request
 * failures all end in stopLoading, which rolls back pageNum for a failed load-more.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MqgListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    // page number this request asked for
    private final int requestedPage;
    final MqgListActivity activity;

    /**
     * requestedPage must be the page number that was actually requested. End-of-data and rollback
     * are both judged against it.
     */
    MqgListResponseHandler(MqgListActivity activity, int requestedPage) {
        this.activity = activity;
        this.requestedPage = requestedPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        // The bytes are decoded with the platform's default charset.
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            stopLoading();
            return;
        }
        // On session-expiry text, the saved password and auto-login are cleared, both HTTP clients
        // replaced, and the login screen opened.
        if (response.indexOf("会话失效") >= 0) {
            MyApp.saveString("password", "");
            MyApp.saveString("savepass", "no");
            MyApp.saveString("autologin", "no");
            MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
            MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        try {
            JSONObject js = new JSONObject(response);
            // Status 0 means success. Any other value shows the server's msg text and ends the
            // load.
            if (js.getInt("status") == 0) {
                JSONArray datas = js.getJSONArray("list");
                // A refresh or search (refreshState not 0) replaces the rows, so old rows are
                // dropped before the new page is added. A load-more (0) appends.
                if (this.activity.refreshState != 0 && this.activity.items.size() > 0) {
                    this.activity.items.clear();
                }
                // With pageSize 10, a page of 7 rows ends paging. A full page of 10 ends it only
                // when requestedPage equals allPageNum, for example page 3 of 3. pageInfo is read
                // only for full pages, and a missing pageInfo throws into the catch.
                if (datas.length() < this.activity.pageSize || js.getJSONObject("pageInfo").getInt("allPageNum") == this.requestedPage) {
                    this.activity.hasMore = false;
                }
                // The token supplies List<MqgBean> as the target type, so Gson builds typed beans
                // from the array text.
                ArrayList beans = (ArrayList) new Gson().fromJson(datas.toString(), new MqgBeanListToken(this).getType());
                this.activity.items.addAll(beans);
                // The check runs on the whole list after merging, so the no-data toast appears
                // only when nothing at all is loaded. An empty later page does not trigger it.
                if (this.activity.items.size() == 0) {
                    ToastUtil.showToast(this.activity.getString(R.string.no_data));
                }
                // Both branches notify the adapter. refreshState only chooses between stopping
                // load-more and stopping refresh.
                if (this.activity.refreshState == 0) {
                    this.activity.adapter.notifyDataSetChanged();
                    this.activity.listView.stopLoadMore();
                } else {
                    this.activity.adapter.notifyDataSetChanged();
                    this.activity.listView.stopRefresh();
                }
            } else {
                ToastUtil.showToast(js.getString("msg"));
                stopLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
            stopLoading();
        }
    }

    /**
     * A failed request hides the loading dialog, reports the failure and ends the list's loading.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        // Example: load-more raised pageNum from 2 to 3 and requested page 3. On failure pageNum
        // goes back to 2, so the next load-more asks for 3 again. If pageNum has already moved
        // past requestedPage, it is left alone.
        if (this.activity.refreshState == 0) {
            if (this.activity.pageNum == requestedPage) {
                this.activity.pageNum--;
            }
            this.activity.listView.stopLoadMore();
        } else {
            this.activity.listView.stopRefresh();
        }
    }
}
