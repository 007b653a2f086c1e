/*
 * Turns one page of the server's list into DdcBean rows in DdcListActivity.dataList. A success
 * body is parsed as JSON; status 0 adds the list, first clearing earlier rows when pageState marks
 * a refresh, and updates canLoadMore. Empty bodies, non-zero status, parse errors and transport
 * failures each end in stopLoading(), which stops the matching spinner. A body containing the
 * session-expired text also clears the saved login settings, replaces the shared HTTP clients,
 * opens LoginActivity and finishes the list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.DdcBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DdcResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final DdcListActivity activity;
    /**
     * The page number this request asked for, kept so the last-page test and stopLoading() compare
     * against it rather than only the activity's current pageNum.
     */
    private final int requestedPage;

    DdcResponseHandler(DdcListActivity listActivity, int pageNumber) {
        super();
        activity = listActivity;
        requestedPage = pageNumber;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        // Bytes are decoded with the platform default charset.
        String jsonDataForVos = new String(responseBody);
        if (jsonDataForVos.equals("")) {
            ToastUtil.show("连接服务器失败");
            stopLoading();
            return;
        }
        JSONObject dataForObj;
        // This is a substring search on the raw body, so it matches before any JSON parsing.
        if (jsonDataForVos.indexOf("会话失效") >= 0) {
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

        try {
            dataForObj = new JSONObject(jsonDataForVos);

            if (dataForObj.getInt("status") == 0) {

                JSONArray list = dataForObj.getJSONArray("list");

                // Rows are cleared only on a refresh (pageState not 0); a load-more appends to
                // what is already shown.
                if (activity.pageState != 0 && activity.dataList.size() > 0) {
                    activity.dataList.clear();
                }

                // A short page ends paging: with pageSize 20, 15 items set canLoadMore false. A
                // full page of 20 ends it only when allPageNum equals requestedPage, for example 3
                // and 3.
                if (list.length() < activity.pageSize) {
                    activity.canLoadMore = false;
                } else {
                    JSONObject dataObject2 = dataForObj.getJSONObject("pageInfo");
                    int aint = dataObject2.getInt("allPageNum");

                    if (aint == requestedPage) {
                        activity.canLoadMore = false;
                    }
                }

                java.lang.reflect.Type listType = new DdcBeanListToken(this).getType();
                List<DdcBean> dataForList = new Gson().fromJson(list.toString(), listType);
                activity.dataList.addAll(dataForList);

                if (activity.dataList.size() == 0) {
                    ToastUtil.show(activity.getString(R.string.no_data));
                }
                // pageState decides which spinner to stop: 0 means load-more, and any other value
                // means a refresh.
                if (activity.pageState == 0) {
                    activity.adapter.notifyDataSetChanged();
                    activity.listView.stopLoadMore();
                } else {
                    activity.adapter.notifyDataSetChanged();
                    activity.listView.stopRefresh();
                }

            } else {
                // A non-zero status shows the server's msg text.
                ToastUtil.show(dataForObj.getString("msg"));
                stopLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
            stopLoading();
        }
    }

    /**
     * A failed request hides the loading dialog, reports the failure and ends the list's loading.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (activity.pageState == 0) {
            // pageNum 3 with requestedPage 3 drops to 2; if a refresh has already reset pageNum to
            // 1, it is left as it is.
            if (activity.pageNum == requestedPage) {
                activity.pageNum--;
            }
            activity.listView.stopLoadMore();
        } else {
            activity.listView.stopRefresh();
        }
    }
}
