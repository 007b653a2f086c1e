/*
 * Handles the reply for one page of the branch list and updates BranchListActivity's items,
 * hasMore flag, adapter and list view. A reply with status 0 is turned into beans with Gson. For
 * load-more (loadType 0) the beans are appended, and for any other loadType they replace the list
 * before the adapter is refreshed and the matching load indicator is stopped. An empty body, a
 * non-zero status, a JSON error or a network failure goes through stopLoading instead, which may
 * also roll back the activity's page counter. A reply that contains the session-expired text
 * clears the saved login and opens the login screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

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

class BranchListResponseHandler extends AsyncHttpResponseHandler {
    final BranchListActivity activity;
    /**
     * The page number this request asked for. It is compared with the activity's current pageNum
     * and with the server's allPageNum.
     */
    private final int pageNum;

    BranchListResponseHandler(BranchListActivity activity, int pageNum) {
        this.activity = activity;
        this.pageNum = pageNum;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        // new String(byte[]) decodes the body with the platform's default charset.
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            stopLoading();
            return;
        }
        // Session expired: clear the saved login and go back to the login screen
        if (response.indexOf("会话失效") >= 0) {
            MyApp.putPreference("password", "");
            MyApp.putPreference("savepass", "no");
            MyApp.putPreference("autologin", "no");
            MyApp.httpClient = new AsyncHttpClient();
            MyApp.syncHttpClient = new SyncHttpClient();
            Intent toLogin = new Intent();
            toLogin.setClass(BranchListResponseHandler.this.activity, LoginActivity.class);
            BranchListResponseHandler.this.activity.startActivity(toLogin);
            BranchListResponseHandler.this.activity.finish();
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("status") == 0) {
                JSONArray array = json.getJSONArray("list");
                // The list is cleared only for a refresh (loadType not 0) when it already holds
                // items. A load-more therefore adds to the rows already shown, while a refresh
                // replaces them.
                if (!(BranchListResponseHandler.this.activity.loadType == 0 || BranchListResponseHandler.this.activity.items.size() <= 0)) {
                    BranchListResponseHandler.this.activity.items.clear();
                }
                // Paging stops when this page is short or is the last page. For example, pageSize
                // 10 with 7 rows clears hasMore, and so does allPageNum 3 on the handler for page
                // 3. Because || short-circuits, pageInfo is read only for a full page, and a full
                // page without pageInfo throws JSONException and ends in stopLoading. This handler
                // only ever clears hasMore.
                if (array.length() < BranchListResponseHandler.this.activity.pageSize || json.getJSONObject("pageInfo").getInt("allPageNum") == BranchListResponseHandler.this.pageNum) {
                    BranchListResponseHandler.this.activity.hasMore = false;
                }
                // The element type comes from FgsBeanListToken. The raw ArrayList cast lets addAll
                // accept Gson's untyped result.
                BranchListResponseHandler.this.activity.items.addAll((ArrayList) new Gson().fromJson(array.toString(), new FgsBeanListToken(BranchListResponseHandler.this).getType()));
                // The check counts every item in the list, not just this page, so the toast
                // appears only when the whole list is empty.
                if (BranchListResponseHandler.this.activity.items.size() == 0) {
                    ToastUtil.show(BranchListResponseHandler.this.activity.getString(R.string.no_data));
                }
                // Both paths refresh the adapter first. loadType 0 ends load-more, and any other
                // value ends pull-to-refresh.
                if (BranchListResponseHandler.this.activity.loadType == 0) {
                    BranchListResponseHandler.this.activity.adapter.notifyDataSetChanged();
                    BranchListResponseHandler.this.activity.listView.stopLoadMore();
                    return;
                }
                BranchListResponseHandler.this.activity.adapter.notifyDataSetChanged();
                BranchListResponseHandler.this.activity.listView.stopRefresh();
                return;
            }
            // getString throws if "msg" is missing, and that case falls into the catch below.
            ToastUtil.show(json.getString("msg"));
            stopLoading();
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
            stopLoading();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network failure ends the load the same way a bad reply does.
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (BranchListResponseHandler.this.activity.loadType == 0) {
            // The rollback happens only if the activity is still on this handler's page. With the
            // activity on page 4 and this handler for page 4, the counter drops to 3 and the next
            // load-more asks for 4 again. If the activity has already moved on to 5, nothing
            // changes.
            if (BranchListResponseHandler.this.activity.pageNum == BranchListResponseHandler.this.pageNum) {
                BranchListResponseHandler.this.activity.pageNum--;
            }
            BranchListResponseHandler.this.activity.listView.stopLoadMore();
        } else {
            BranchListResponseHandler.this.activity.listView.stopRefresh();
        }
    }
}
