/*
 * Handles the reply for one page of ZgdListActivit. It merges the parsed ZgdBean list into
 * dataList and stops the refresh or load-more indicator that started the request. loadPhase 0
 * means load-more and appends; any other value means refresh and replaces the rows. A reply
 * containing 会话失效 clears the saved password and login flags, replaces both shared HTTP clients and
 * opens LoginActivity. Each error path ends in stopLoading, which undoes the page increment of a
 * failed load-more.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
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

/**
 * Response handler for the Zgd list. It merges one page into dataList and handles an expired
 * session. requestedPage is the page number this request asked for.
 */
class ZgdListResponseHandler extends AsyncHttpResponseHandler {
    final ZgdListActivit activity;
    private final int requestedPage;

    ZgdListResponseHandler(ZgdListActivit zgdListActivit, int page) {
        this.activity = zgdListActivit;
        this.requestedPage = page;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Dismissed first, so the progress dialog closes whichever branch the reply takes.
        MyApp.dismissProgress();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            stopLoading();
        } else {
            // Session expired: forget the saved login and go back to the login screen
            if (response.indexOf("会话失效") >= 0) {
                MyApp.putPreference("password", "");
                MyApp.putPreference("savepass", "no");
                MyApp.putPreference("autologin", "no");
                // New client instances replace the shared static ones, so later requests do not
                // reuse the old clients.
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
            // finish() does not return from this method, so the JSON parsing below still runs
            // after the session branch.
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("status") == 0) {
                    JSONArray jsonArray = json.getJSONArray("list");
                    // A refresh that already has rows clears them. A load-more (loadPhase 0), or a
                    // refresh into an empty list, keeps what is there.
                    if (!(this.activity.loadPhase == 0 || this.activity.dataList.size() <= 0)) {
                        this.activity.dataList.clear();
                    }
                    // A short page or the last page means there is nothing more to load
                    if (jsonArray.length() < this.activity.pageSize || json.getJSONObject("pageInfo").getInt("allPageNum") == this.requestedPage) {
                        // Example: pageSize 20 with 12 rows returned stops paging. So do 20 rows
                        // on page 5 when allPageNum is 5.
                        this.activity.canLoad = false;
                    }
                    // The TypeToken subclass keeps List<ZgdBean> at runtime for Gson. The cast to
                    // ArrayList relies on Gson creating an ArrayList for a List type.
                    ArrayList list = (ArrayList) new Gson().fromJson(jsonArray.toString(), new ZgdListTypeToken(this).getType());
                    this.activity.dataList.addAll(list);
                    // The check uses the merged list, so an empty load-more page after earlier
                    // rows shows no toast.
                    if (this.activity.dataList.size() == 0) {
                        ToastUtil.showToast(this.activity.getString(R.string.no_data));
                    }
                    // The adapter is notified in both modes. Only the indicator that matches
                    // loadPhase is stopped.
                    if (this.activity.loadPhase == 0) {
                        this.activity.adapter.notifyDataSetChanged();
                        this.activity.listView.stopLoadMore();
                    } else {
                        this.activity.adapter.notifyDataSetChanged();
                        this.activity.listView.stopRefresh();
                    }
                } else {
                    // A non-zero status shows the server's msg. If msg is missing, getString
                    // throws and the catch still stops loading.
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

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network failure changes no rows. It only ends the indicator and rolls back the page
        // counter.
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (this.activity.loadPhase == 0) {
            // Example: a load-more raised pageNum from 1 to 2 and page 2 failed, so pageNum drops
            // back to 1 and the next load-more retries page 2. The equality check leaves pageNum
            // alone if it no longer matches this request's page.
            if (this.activity.pageNum == this.requestedPage) {
                this.activity.pageNum--;
            }
            this.activity.listView.stopLoadMore();
        } else {
            this.activity.listView.stopRefresh();
        }
    }
}
