/*
 * Handles the response to one Xfzddw list page request and stores the page number it asked for. On
 * success it parses the JSON and builds XfzddwBean objects by hand from the list array. It appends
 * them, or first clears the old rows outside load-more mode, then clears hasMore on the last page
 * and ends the matching loading indicator. An empty body, a non-zero status, a JSON error or a
 * transport failure ends loading through stopLoading instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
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

class XfzddwListResponseHandler extends AsyncHttpResponseHandler {
    final XfzddwListActivity activity;
    /**
     * The page this handler requested; it is compared with allPageNum and with the activity's
     * current pageNum.
     */
    private final int requestedPage;

    XfzddwListResponseHandler(XfzddwListActivity activity, int requestedPage) {
        this.activity = activity;
        this.requestedPage = requestedPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        // Decoded with the platform default charset. An empty body is shown as a connection
        // failure, not as an empty list.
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
            // A status other than 0 shows the server's msg and leaves dataList as it was.
            if (jsonObject.getInt("status") != 0) {
                ToastUtil.show(jsonObject.getString("msg"));
                stopLoading();
                return;
            }
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            // refreshMode 0 means load-more, which appends; any other value replaces the old rows
            // with this page.
            if (activity.refreshMode != 0 && activity.dataList.size() > 0) {
                activity.dataList.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                XfzddwBean xfzddwBean = new XfzddwBean();
                // optString returns an empty string for a missing key instead of throwing, so each
                // bean field is set to a string.
                xfzddwBean.id = jsonArray.optJSONObject(i).optString("id");
                xfzddwBean.dz = jsonArray.optJSONObject(i).optString("dz");
                xfzddwBean.dwmc = jsonArray.optJSONObject(i).optString("dwmc");
                xfzddwBean.fjlist = jsonArray.optJSONObject(i).optString("fjlist");
                activity.dataList.add(xfzddwBean);
            }
            // Last page when fewer rows than rowsPerPage arrive, or when this page equals
            // allPageNum. With rowsPerPage 10, a page of 7 rows or page 3 of 3 clears hasMore.
            // pageInfo is read only for a full page; if it is missing then, the JSONException path
            // runs after the rows were already added.
            if (jsonArray.length() < activity.rowsPerPage || jsonObject.getJSONObject("pageInfo").getInt("allPageNum") == requestedPage) {
                activity.hasMore = false;
            }
            new Gson();
            // Checks the whole list, so the no-data toast appears only when nothing is loaded at
            // all, not when a later page comes back empty.
            if (activity.dataList.size() == 0) {
                ToastUtil.show(activity.getString(R.string.no_data));
            }
            // Load-more ends the footer indicator; a refresh ends the header indicator.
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
            // If load-more for page 3 fails while pageNum is still 3, pageNum drops to 2 and the
            // next load-more asks for 3 again. If pageNum has already moved on, it is left alone.
            if (activity.pageNum == requestedPage) {
                activity.pageNum--;
            }
            activity.listView.stopLoadMore();
        } else {
            activity.listView.stopRefresh();
        }
    }
}
