/*
 * Processes the server reply for one dog-list page request and writes the result into
 * DogListActivity's shared fields. Each handler keeps the page number it was created for. On
 * status 0, onSuccess parses the JSON and either replaces or extends dataList depending on
 * pageState, updates canLoadMore, refreshes the adapter and stops the list's indicator. An empty
 * body, a non-zero status, a JSON error or a request failure all end in stopLoading instead, which
 * may step pageNum back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.DogBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DogListResponseHandler extends AsyncHttpResponseHandler {
    /**
     * Page that this handler's request asked for; it is compared with allPageNum and with the
     * activity's current pageNum.
     */
    private final int requestedPage;
    final DogListActivity activity;

    DogListResponseHandler(DogListActivity activity, int requestedPage) {
        this.activity = activity;
        this.requestedPage = requestedPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        // The bytes are decoded with the platform default charset.
        String jsonString = new String(responseBody);
        if (jsonString.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            stopLoading();
        } else {
            // On a session-expired reply, the saved password and login flags are cleared and new
            // clients are set before login opens. Parsing below still runs on the same
            // text.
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
                // A missing status key throws JSONException, which lands in the catch below.
                if (json.getInt("status") == 0) {
                    JSONArray jsonArray = json.getJSONArray("list");
                    // pageState 0 keeps the existing rows and appends to them; any other value
                    // empties dataList first, so the reply replaces it.
                    if ((activity.pageState != 0) && activity.dataList.size() > 0) {
                        activity.dataList.clear();
                    }

                    // Paging stops on a short page or when allPageNum equals requestedPage. With
                    // pageSize 10, a 7-row reply stops it.
                    if ((jsonArray.length() < activity.pageSize)
                            || ((json.getJSONObject("pageInfo").getInt("allPageNum"))
                            == requestedPage)) {
                        // Because || short-circuits, pageInfo is read only for a full page; a full
                        // page without pageInfo throws into the catch.
                        activity.canLoadMore = false;
                    }
                    // The TypeToken subclass gives Gson the List<DogBean> element type, so each
                    // array entry becomes a DogBean.
                    ArrayList<DogBean> dataList = new Gson()
                            .fromJson(jsonArray.toString(),
                                    new DogListTypeToken(this).getType());
                    activity.dataList.addAll(dataList);
                    // The check covers the whole list after the append, so an empty load-more page
                    // shows no toast when earlier rows exist.
                    if (activity.dataList.size() == 0) {
                        ToastUtil.showToast(activity.getString(R.string.no_data));
                    }
                    // Both branches refresh the adapter; pageState only decides which indicator is
                    // stopped.
                    if (activity.pageState == 0) { // 加载更多
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.stopLoadMore();
                    } else { // 下拉刷新
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.stopRefresh();
                    }

                } else {
                    // The server's msg is shown as is; a reply without msg throws and is handled
                    // by the catch.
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
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                 Throwable error) {
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (activity.pageState == 0) {
            // Example: load-more raised pageNum from 2 to 3 and requested page 3. On failure
            // pageNum drops back to 2, so the next load-more asks for page 3 again. If pageNum has
            // moved on in the meantime, it is left alone.
            if (activity.pageNum == requestedPage) {
                activity.pageNum--;
            }
            activity.listView.stopLoadMore();
        } else {
            activity.listView.stopRefresh();
        }
    }
}
