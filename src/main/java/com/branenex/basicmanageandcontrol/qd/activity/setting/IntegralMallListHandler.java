/*
 * Turns the server's reply for one requested page of mall items into list rows on
 * IntegralMallListActivity. It reads and writes that activity's shared state directly. startRow
 * picks the mode: zero appends a load-more page, and non-zero replaces the rows as a refresh.
 * hasMore is cleared on the last page, and currentPage is rolled back when a load-more page fails.
 * Success, a server error, a JSON parse error and a failed request each end by stopping the
 * refresh or load-more indicator that matches the mode.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.IntegralMallBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response for one page of the integral mall list. requestedPage is compared with the
 * server's allPageNum to detect the last page.
 */
class IntegralMallListHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final IntegralMallListActivity activity;
    /**
     * Also checked against activity.currentPage in stopLoading, so only a page that is still the
     * current one gets rolled back.
     */
    private final int requestedPage;

    IntegralMallListHandler(IntegralMallListActivity activity, int requestedPage) {
        this.activity = activity;
        this.requestedPage = requestedPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        // An empty body is treated as a lost connection and is not parsed.
        String response = new String(bytes);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            stopLoading();
        } else {
            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                if (status == 0) {
                    JSONArray list = json.getJSONArray("list");
                    // A refresh (non-zero startRow) drops the old rows before the new page is
                    // added, while a load-more keeps them and appends.
                    if (activity.startRow != 0) {
                        if (activity.beanList.size() > 0) {
                            activity.beanList.clear();
                        }
                    }

                    // last page reached: no further loading
                    if (list.length() < activity.pageSize || json.getJSONObject("pageInfo").getInt("allPageNum") == requestedPage) {
                        // Example: with pageSize 10, a page of 7 rows clears hasMore, and so does
                        // asking for page 3 when allPageNum is 3.
                        activity.hasMore = false;
                    }

                    Gson gson = new Gson();
                    // The TypeToken subclass keeps the List<IntegralMallBean> element type, so
                    // Gson builds beans rather than plain maps.
                    Type type = new IntegralMallTypeToken(this).getType();

                    ArrayList<IntegralMallBean> newList = gson.fromJson(list.toString(), type);

                    activity.beanList.addAll(newList);

                    // This is checked after appending, so the toast shows only when the whole list
                    // is empty, not just this page.
                    if (activity.beanList.size() == 0) {
                        ToastUtil.show(activity.getString(R.string.no_data));
                    }
                    // Both branches notify the adapter; only the indicator that gets stopped
                    // differs, following the mode set by startRow.
                    if (activity.startRow == 0) {
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.stopLoadMore();
                    } else {
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.stopRefresh();
                    }

                } else {
                    ToastUtil.show(json.getString("msg"));
                    stopLoading();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
                stopLoading();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissLoading();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (activity.startRow == 0) {
            if (activity.currentPage == requestedPage) {
                activity.currentPage--;
            }
            activity.listView.stopLoadMore();
        } else {
            activity.listView.stopRefresh();
        }
    }
}
