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
 * Handles one Txry list page; requestedPage holds the page number this handler was built for.
 */
class TxryListResponseHandler extends AsyncHttpResponseHandler {
    final TxryListActivit activity;
    private final int requestedPage;

    TxryListResponseHandler(TxryListActivit activity, int requestedPage) {
        this.activity = activity;
        this.requestedPage = requestedPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        // The body is decoded with the platform default charset. An empty body counts as a
        // connection failure, not as an empty list.
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            stopLoading();
            return;
        }
        // Session expired: clear saved credentials and go back to login
        if (response.indexOf("会话失效") >= 0) {
            MyApp.putPreference("password", "");
            MyApp.putPreference("savepass", "no");
            MyApp.putPreference("autologin", "no");
            MyApp.httpClient = new AsyncHttpClient();
            MyApp.syncHttpClient = new SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A nonzero status shows the server message and returns before the list is touched.
            if (jsonObject.getInt("status") != 0) {
                ToastUtil.show(jsonObject.getString("msg"));
                stopLoading();
                return;
            }
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            // A refreshMode of 0 appends the page. A nonzero value replaces the list, as set by
            // refresh and reload.
            if (activity.refreshMode != 0 && activity.dataList.size() > 0) {
                activity.dataList.clear();
            }
            // hasMore is cleared on a short page or on the last page. For example, 7 rows with
            // rowsPerPage 10, or allPageNum 3 for page 3. pageInfo is read only for full pages.
            if (jsonArray.length() < activity.rowsPerPage || jsonObject.getJSONObject("pageInfo").getInt("allPageNum") == requestedPage) {
                activity.hasMore = false;
            }
            ArrayList arrayList = (ArrayList) new Gson().fromJson(jsonArray.toString(), new TxryBeanListTypeToken(this).getType());
            activity.dataList.addAll(arrayList);
            if (activity.dataList.size() == 0) {
                ToastUtil.show(activity.getString(R.string.no_data));
            }
            if (activity.refreshMode == 0) {
                activity.adapter.notifyDataSetChanged();
                activity.listView.stopLoadMore();
                return;
            }
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopRefresh();
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
            stopLoading();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A transport failure hides the progress dialog, shows a message and ends the list's
        // loading; the list and hasMore stay unchanged.
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (activity.refreshMode == 0) {
            if (activity.pageNum == requestedPage) {
                activity.pageNum--;
            }
            activity.listView.stopLoadMore();
        } else {
            activity.listView.stopRefresh();
        }
    }
}
