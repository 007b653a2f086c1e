/*
 * Handles the HTTP response for a BranchListActivity request. It hides the progress indicator and
 * treats an empty body as a failed connection. When the body contains the session-expired marker,
 * it sends the user back to login. Otherwise it parses the body as JSON: a zero status resets the
 * activity's shared paging fields (items, hasMore, pageNum) and calls refreshList for page 1, and
 * any other status shows the server message. Transport failures go straight to
 * MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class BranchListRefreshHandler extends AsyncHttpResponseHandler {
    /**
     * The activity whose list and paging fields this handler reads and resets.
     */
    final BranchListActivity activity;

    BranchListRefreshHandler(BranchListActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideProgress();
        // Decodes the body with the platform default charset; every text check below runs on this
        // string.
        String content = new String(responseBody);
        if (content.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        // Session expired: clear saved credentials, reset the HTTP state and go back to login
        if (content.indexOf("会话失效") >= 0) {
            ToastUtil.show("长时间未操作，请重新登陆！");
            MyApp.saveSetting("password", "");
            MyApp.saveSetting("savepass", "no");
            MyApp.saveSetting("autologin", "no");
            MyApp.httpClient = new AsyncHttpClient();
            MyApp.syncHttpClient = new SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        try {
            // Throws JSONException if the body is not a JSON object, or if status or msg is
            // missing or has the wrong type; the catch below reports that case.
            JSONObject json = new JSONObject(content);
            // A status of 0 empties the items, sets hasMore again and reloads page 1 at the
            // activity's page size, so load-more counts on from page 1. Any other status shows the
            // server's "msg".
            if (json.getInt("status") == 0) {
                this.activity.items.clear();
                this.activity.hasMore = true;
                this.activity.pageNum = 1;
                this.activity.refreshList(1, this.activity.pageSize);
                return;
            }
            ToastUtil.show(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    /**
     * Failed or non-2xx responses skip the body checks and the hideProgress call above, leaving
     * all handling to MyApp.onRequestFailed.
     */
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
