/*
 * Handles the server reply for one page of the low-flyer list and writes the result into
 * LowFlyerListActivity's items, hasMore and list view. onSuccess reads a JSON object whose status
 * 0 carries a list array and a pageInfo object. A refresh (refreshState not 0) replaces items,
 * while a load-more (refreshState 0) appends. An empty body, a non-zero status, a JSON error and
 * onFailure all end in stopLoading, so the spinner always stops.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.LowFlyerBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LowFlyerListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final LowFlyerListActivity activity;
    /**
     * The page value this handler was constructed with. It is compared with allPageNum to end
     * paging and with pageNum in stopLoading.
     */
    private final int pageCount;

    LowFlyerListResponseHandler(LowFlyerListActivity activity, int pageCount) {
        this.activity = activity;
        this.pageCount = pageCount;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Dismissing first means the loading dialog closes on every success path, even for empty
        // or unparseable bodies.
        MyApp.dismissLoading();
        // new String(byte[]) decodes with the platform default charset.
        String body = new String(responseBody);
        // An empty body shows a toast and ends the load; items and hasMore stay unchanged.
        if (body.equals("")) {
            ToastUtil.showToast("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
            stopLoading();
        } else {
            // A body containing this marker clears the stored password and auto-login, swaps in
            // new shared clients, and opens login. Parsing below still runs on
            // the same body.
            if (body.indexOf("\u4f1a\u8bdd\u5931\u6548") >= 0) {
                MyApp.savePreference("password", "");
                MyApp.savePreference("savepass", "no");
                MyApp.savePreference("autologin", "no");
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            try {
                JSONObject jobj = new JSONObject(body);
                if (jobj.getInt("status") == 0) {
                    JSONArray jsonArray = jobj.getJSONArray("list");
                    // Only a refresh clears the list. For example, 20 rows plus a 10-row load-more
                    // give 30 items, while a 10-row refresh gives 10.
                    if (activity.refreshState != 0) {
                        if (activity.items.size() > 0) {
                            activity.items.clear();
                        }
                    }
                    // A short page or allPageNum equal to pageCount ends paging. With pageSize 10,
                    // a 4-row page sets hasMore false, as does a full page when allPageNum and
                    // pageCount are both 3.
                    if (jsonArray.length() < activity.pageSize || jobj.getJSONObject("pageInfo").getInt("allPageNum") == pageCount) {
                        activity.hasMore = false;
                    }
                    // LowFlyerBeanListTypeToken carries the List<LowFlyerBean> type, so Gson
                    // creates a LowFlyerBean for each array element.
                    ArrayList<LowFlyerBean> list2 = new Gson().fromJson(jsonArray.toString(), new LowFlyerBeanListTypeToken(this).getType());
                    activity.items.addAll(list2);
                    // The check covers the whole list after the append. The no-data toast fires
                    // only when nothing is displayed, not when a later page adds zero rows.
                    if (activity.items.size() == 0) {
                        ToastUtil.showToast(activity.getString(R.string.no_data));
                    }
                    // The adapter is notified in both branches. The branch only picks which
                    // spinner stops, matching the gesture that started the load.
                    if (activity.refreshState == 0) {
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.stopLoadMore();
                    } else {
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.stopRefresh();
                    }

                } else {
                    // A non-zero status shows the server's msg text and leaves items and hasMore
                    // as they were.
                    ToastUtil.showToast(jobj.getString("msg"));
                    stopLoading();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json\u89e3\u6790\u5f02\u5e38");
                stopLoading();
            }
        }
    }

    /**
     * A failed request hides the loading dialog, reports the failure and ends the list's loading.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissLoading();
        ToastUtil.showToast("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (activity.refreshState == 0) {
            // Example: load-more raised pageNum to 4 and this handler holds pageCount 4. A failure
            // returns pageNum to 3, so the next onLoadMore requests page 4 again.
            if (activity.pageNum == pageCount) {
                activity.pageNum--;
            }
            activity.listView.stopLoadMore();
        } else {
            activity.listView.stopRefresh();
        }
    }
}
