package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.XfzddwBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a page response for XfzdzdListActivity; requestedPage is fixed when the handler is built.
 */
class XfzdzdListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    private final int requestedPage;
    final XfzdzdListActivity activity;

    XfzdzdListResponseHandler(XfzdzdListActivity activity, int requestedPage) {
        this.activity = activity;
        this.requestedPage = requestedPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The progress dialog is dismissed first on every path, as in the callback below.
        MyApp.dismissProgress();
        // Decoded with the platform default charset.
        String result = new String(responseBody);

        // An empty body counts as a failed connection, not as an empty list.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            stopLoading();
        } else {
            // session expired: clear the saved login and go back to the login screen
            if (result.indexOf("会话失效") >= 0) {
                // Login settings are wiped and MyApp.httpClient and MyApp.syncHttpClient get new
                // instances before the login screen opens.
                MyApp.saveSetting("password", "");
                MyApp.saveSetting("savepass", "no");
                MyApp.saveSetting("autologin", "no");
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            // Parsing still runs after the login redirect; a missing "status", "list" or
            // "pageInfo" ends in the JSON error toast.
            try {
                JSONObject jo = new JSONObject(result);
                if (jo.getInt("status") == 0) {
                    JSONArray arr = jo.getJSONArray("list");
                    // Non-zero refreshMode (refresh or search) replaces the list with this page; 0
                    // (load-more) appends it.
                    if (activity.refreshMode != 0
                            && activity.dataList.size() > 0) {
                        activity.dataList.clear();
                    }
                    for (int i = 0; i < arr.length(); i++) {
                        XfzddwBean org = new XfzddwBean();
                        // optString never returns null, so an absent field becomes "".
                        org.id = arr.optJSONObject(i).optString("id");
                        org.dz = arr.optJSONObject(i).optString("xfzddz");
                        org.dwmc = arr.optJSONObject(i).optString("xfzdmc");
                        org.fjlist = arr.optJSONObject(i).optString("fjlist");
                        activity.dataList.add(org);
                    }
                    // Paging stops on a short page or when allPageNum equals requestedPage; e.g.
                    // rowsPerPage 10 with 7 rows returned.
                    if (arr.length() < activity.rowsPerPage
                            || jo.getJSONObject("pageInfo").getInt("allPageNum") == requestedPage) {
                        activity.hasMore = false;
                    }
                    Gson g = new Gson();
                    // Checks the whole list, so the toast only shows when nothing at all is
                    // loaded.
                    if (activity.dataList.size() == 0) {
                        ToastUtil.show(activity.getString(R.string.no_data));
                    }
                    // Stops the spinner that matches the kind of request that was made.
                    if (activity.refreshMode == 0) {
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.stopLoadMore();
                    } else {
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.stopRefresh();
                    }
                } else {
                    // A non-zero status shows the server's "msg" and leaves the list unchanged.
                    ToastUtil.show(jo.getString("msg"));
                    stopLoading();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
                stopLoading();
            }

        }

    }

    /**
     * Hides the progress dialog, tells the user and ends the list's loading; the list and hasMore
     * stay as they were.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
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
