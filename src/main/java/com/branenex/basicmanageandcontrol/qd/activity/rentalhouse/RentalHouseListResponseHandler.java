package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.util.Log;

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

/*
加载出租房屋列表的响应
 */
class RentalHouseListResponseHandler extends AsyncHttpResponseHandler {
    /**
     * Loads a page of rental houses into the activity and settles hasMore and the list indicators.
     */
    final    RentalHouseListActivity activity;
    private final            int requestedPage;

    /**
     * requestedPage is compared with the server's allPageNum. When they are equal, hasMore becomes
     * false.
     */
    RentalHouseListResponseHandler(RentalHouseListActivity activity, int requestedPage) {
        this.activity = activity;
        this.requestedPage = requestedPage;
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The progress dialog closes before any checks, so every path below leaves it closed.
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            stopLoading();
        } else {
            // A session-expired body clears the stored password and auto-login, replaces both
            // HTTP clients, and opens login. Parsing still continues on this same body.
            if (response.indexOf("会话失效") >= 0) {
                MyApp.savePreference("password", "");
                MyApp.savePreference("savepass", "no");
                MyApp.savePreference("autologin", "no");
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                this.activity.finish();
            }
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("status") == 0) {
                    JSONArray jsonArray = json
                            .getJSONArray("list");
                    // loadState other than 0 replaces the existing rows, and 0 appends to them.
                    if ((this.activity.loadState != 0)
                            && (this.activity.houses.size() > 0))
                        this.activity.houses.clear();
                    // No further pages are fetched when the page is short or requestedPage equals
                    // allPageNum.
                    // Example: pageSize 10 with 7 rows gives hasMore false.
                    if ((jsonArray.length() < this.activity.pageSize)
                            || (json.getJSONObject("pageInfo").getInt(
                            "allPageNum") == this.requestedPage))
                        this.activity.hasMore = false;
                    // The type token keeps the List<RentalHouseBean> element type for Gson.
                    ArrayList list = (ArrayList) new Gson()
                            .fromJson(jsonArray.toString(),
                                    new RentalHouseListTypeToken(this)
                                            .getType());
                    this.activity.houses.addAll(list);
                    // The no-data toast checks the whole list, so an empty later page shows no
                    // toast when earlier rows exist.
                    if (this.activity.houses.size() == 0)
                        ToastUtil
                                .show(this.activity
                                        .getString(R.string.no_data));
                    // The adapter is always refreshed. loadState only picks which indicator to
                    // stop.
                    this.activity.adapter.notifyDataSetChanged();
                    stopIndicator();
                } else {
                    // A non-zero status shows the server's "msg" text.
                    ToastUtil.show(json.getString("msg"));
                    stopLoading();
                }
            } catch (JSONException e) {
                // A missing key or malformed JSON ends up here and shows a parse-error toast.
                e.printStackTrace();
                Log.i("混淆", "抛出异常");
                ToastUtil.show("json解析异常");
                stopLoading();
            }
        }
    }

    public void onFailure(int statusCode, Header[] headers,
                                byte[] responseBody,
                                Throwable error) {
        // onFailure logs, closes the progress dialog, shows a message
        // and stops the list indicator.
        Log.i("混淆", "请求失败");
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (this.activity.loadState == 0 && this.activity.pageNum == this.requestedPage)
            this.activity.pageNum -= 1;
        stopIndicator();
    }

    private void stopIndicator() {
        if (this.activity.loadState == 0)
            this.activity.listView.stopLoadMore();
        else
            this.activity.listView.stopRefresh();
    }
}
