/*
 * Turns the reply to one goods-list page request into updates on GoodsListActivity: dataList,
 * canLoadMore, the adapter and the pull and load indicators. The handler is bound to the page
 * number it requested. A status-0 reply is parsed with Gson and appended, or it replaces the list
 * when pageState is not 0. Empty bodies, error statuses, malformed JSON and transport failures go
 * through stopLoading, which can undo a load-more page increment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.GoodsBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsListResponseHandler extends AsyncHttpResponseHandler {
    /**
     * Page number passed to loadPage for this request; it is checked against allPageNum and
     * against pageNum in stopLoading.
     */
    private final int requestedPage;
    final GoodsListActivity activity;

    GoodsListResponseHandler(GoodsListActivity activity, int requestedPage) {
        this.activity = activity;
        this.requestedPage = requestedPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        // Decoded with the platform default charset; an empty result is treated as a failed
        // connection.
        String jsonString = new String(responseBody);
        if (jsonString.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            stopLoading();
        } else {
            // A session-expired reply clears the stored password and login flags, installs new
            // clients, and opens login. The JSON parse below still runs.
            if (jsonString.indexOf("会话失效") >= 0) {
                MyApp.saveSetting("password", "");
                MyApp.saveSetting("savepass", "no");
                MyApp.saveSetting("autologin", "no");
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }

            JSONObject json = null;
            try {
                json = new JSONObject(jsonString);
                // getInt throws JSONException when status is absent, and the catch turns that into
                // a parse-error toast.
                if (json.getInt("status") == 0) {
                    JSONArray jsonArray = json.getJSONArray("list");
                    // Refresh mode (pageState other than 0) drops the old rows so the reply
                    // replaces them; load-more keeps them.
                    if ((activity.pageState != 0)
                            && activity.dataList.size() > 0) {
                        activity.dataList.clear();
                    }

                    // canLoadMore is cleared by a short page or the last page. With pageSize 20, a
                    // 20-row reply continues unless allPageNum equals requestedPage.
                    if ((jsonArray.length() < activity.pageSize)
                            || ((json.getJSONObject("pageInfo")
                            .getInt("allPageNum")) == requestedPage)) {
                        // The pageInfo lookup runs only when the page is full, because || stops at
                        // a true left side.
                        activity.canLoadMore = false;
                    }
                    // GoodsListTypeToken carries List<GoodsBean>, so Gson builds GoodsBean rows
                    // from the array text.
                    ArrayList<GoodsBean> dataList = new Gson()
                            .fromJson(jsonArray.toString(),
                                    new GoodsListTypeToken(this).getType());
                    activity.dataList.addAll(dataList);
                    // Checked after appending, so the no-data toast appears only when the list as
                    // a whole is empty.
                    if (activity.dataList.size() == 0) {
                        ToastUtil.showToast(activity.getString(R.string.no_data));
                    }
                    // The adapter is notified either way; only the indicator that is stopped
                    // differs.
                    if (activity.pageState == 0) { // 加载更多
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.stopLoadMore();
                    } else { // 下拉刷新
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.stopRefresh();
                    }

                } else {
                    // Shows the server's msg text; without that key, getString throws and the
                    // catch handles it.
                    ToastUtil.showToast(json.getString("msg"));
                    stopLoading();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
                stopLoading();
            }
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
        if (activity.pageState == 0) {
            // Worked case: load-more moved pageNum from 4 to 5 and asked for page 5. When it
            // fails, pageNum returns to 4 and the next load-more requests page 5 again. A pageNum
            // already reset elsewhere is not touched.
            if (activity.pageNum == requestedPage) {
                activity.pageNum--;
            }
            activity.listView.stopLoadMore();
        } else {
            activity.listView.stopRefresh();
        }
    }
}
