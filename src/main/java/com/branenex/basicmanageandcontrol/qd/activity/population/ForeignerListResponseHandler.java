/*
 * Handles the server reply for one page of the foreigner list and writes the result into the
 * owning ForeignerListActivity's paging state. A reply with status 0 is parsed by Gson into
 * ForeignerBean objects. These replace the list on a refresh or are appended on a load-more, and
 * hasMore is cleared at the last page. Error replies, bad JSON and network failures all go through
 * stopLoading, which stops the indicator that belongs to the current loadState.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.ForeignerBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ForeignerListResponseHandler extends AsyncHttpResponseHandler {
    final ForeignerListActivity activity;
    /**
     * Page this request asked for, kept so that stopLoading can compare it with the activity's
     * current pageNum.
     */
    private final int pageNum;

    ForeignerListResponseHandler(ForeignerListActivity foreignerListActivity, int pageNum) {
        this.activity = foreignerListActivity;
        this.pageNum = pageNum;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        // 有数据 则加载进来
        JSONObject basejosn = null;

        MyApp.closeWaitDialog();// 关闭对话框
        String responseStreamReader = new String(response);

        // An empty body is reported as a failed connection to the server.
        if (responseStreamReader.equals("")) {
            ToastUtil.show("连接服务器失败");
            stopLoading();
            return;
        }

        // 会话失效转登录
        if (responseStreamReader.indexOf("会话失效") >= 0) {
            MyApp.setPreference("password", "");
            MyApp.setPreference("savepass", "no");
            MyApp.setPreference("autologin", "no");
            // 新建httpclient
            MyApp.httpClient = new AsyncHttpClient();
            MyApp.syncHttpClient = new SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(activity,
                    LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }

        try {
            basejosn = new JSONObject(responseStreamReader);

            if (basejosn.getInt("status") == 0) {
                JSONArray result = basejosn.getJSONArray("list");

                // 刷新数据（即从第一页获取数据）
                if (activity.loadState == 0 || activity.items.size() <= 0) {
                } else {
                    activity.items.clear();
                }

                // Paging ends on a short page or on the server's last page. With rowsPerPage 20, a
                // page of 13 rows, or page 5 when allPageNum is 5, clears hasMore.
                if (result.length() < activity.rowsPerPage
                        || basejosn.getJSONObject("pageInfo").getInt(
                        "allPageNum") == pageNum) {
                    activity.hasMore = false; // 设置没有更多的数据
                }

                Gson gson = new Gson();
                ArrayList<ForeignerBean> tmp = gson.fromJson(
                        result.toString(),
                        new ForeignerListTypeToken(this).getType());
                activity.items.addAll(tmp);

                if (activity.items.size() == 0) {
                    ToastUtil.show(activity.getString(R.string.no_data));
                }
                activity.adapter.notifyDataSetChanged();
                stopIndicator();

            } else {
                ToastUtil.show(basejosn.getString("msg"));
                stopLoading();

            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
            stopLoading();
        }

    }

    /**
     * This override closes the wait dialog, shows a message and stops the indicator for the
     * current kind of load; a failed load-more takes its page number back.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

        // 关闭对话框
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        // For example, a load-more for page 3 while pageNum is 3 sets pageNum to 2. If pageNum has
        // already moved on, it is left alone.
        if (activity.loadState == 0 && activity.pageNum == pageNum) {
            activity.pageNum--;
        }
        stopIndicator();
    }

    /**
     * loadState 0 means a load-more, so only the footer stops; any other value stops the pull-down
     * header.
     */
    private void stopIndicator() {
        if (activity.loadState == 0) {
            activity.listView.stopLoadMore();
        } else {
            activity.listView.stopRefresh();
        }
    }
}
