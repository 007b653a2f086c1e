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
 * Handles one response page for the Trsy list; requestedPage holds the page number this handler was
 * built for.
 */
class TrsyListResponseHandler extends AsyncHttpResponseHandler {
    final TrsyListActivity activity;
    private final int requestedPage;

    TrsyListResponseHandler(TrsyListActivity activity, int requestedPage) {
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
            // A loadMode of 0 appends the page. Any other mode replaces the current list with this
            // response.
            if (activity.loadMode != 0 && activity.dataList.size() > 0) {
                activity.dataList.clear();
            }
            // Loading stops on a short page or on the last page. For example, 7 rows with
            // rowsPerPage 10, or allPageNum 3 for page 3. pageInfo is only read for full pages,
            // and a missing pageInfo ends in the JSONException toast.
            if (jsonArray.length() < activity.rowsPerPage || jsonObject.getJSONObject("pageInfo").getInt("allPageNum") == requestedPage) {
                activity.canLoad = false;
            }
            ArrayList arrayList = (ArrayList) new Gson().fromJson(jsonArray.toString(), new TrsyBeanListTypeToken(this).getType());
            activity.dataList.addAll(arrayList);
            if (activity.dataList.size() == 0) {
                ToastUtil.show(activity.getString(R.string.no_data));
            }
            if (activity.loadMode == 0) {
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
        // loading; the list and canLoad stay as they were.
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (activity.loadMode == 0) {
            if (activity.currentPage == requestedPage) {
                activity.currentPage--;
            }
            activity.listView.stopLoadMore();
        } else {
            activity.listView.stopRefresh();
        }
    }
}
