/*
 * Handles the server reply for one page of ZgdAddressListActivity. It parses the JSON body, merges
 * the "list" array into the activity's dataList through Gson and ZgdAddressListTypeToken, and
 * stops the pull-to-refresh or load-more indicator. The activity's loadPhase picks the mode: 0
 * means load-more and appends, any other value means refresh and replaces the rows. Each error
 * path ends in stopLoading, which also undoes the page increment of a failed load-more.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response handler for the address list. It fills activity.dataList and stops the list's refresh
 * or load-more indicator. requestedPage is the page number this request asked for.
 */
class ZgdAddressListResponseHandler extends AsyncHttpResponseHandler {
    final ZgdAddressListActivity activity;
    private final int requestedPage;

    ZgdAddressListResponseHandler(ZgdAddressListActivity zgdAddressListActivity, int page) {
        this.activity = zgdAddressListActivity;
        this.requestedPage = page;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The progress dialog is dismissed before any checks, so it closes on every outcome of a
        // received reply, including the error branches.
        MyApp.dismissProgress();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            stopLoading();
        } else {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("status") == 0) {
                    JSONArray jsonArray = json.getJSONArray("list");
                    // Rows are cleared only for a refresh that already has rows. A load-more
                    // (loadPhase 0) keeps them and appends the new page.
                    if (!(this.activity.loadPhase == 0 || this.activity.dataList.size() <= 0)) {
                        this.activity.dataList.clear();
                    }
                    // A short page or the last page means there is nothing more to load
                    if (jsonArray.length() < this.activity.pageSize || json.getJSONObject("pageInfo").getInt("allPageNum") == this.requestedPage) {
                        // Example: with pageSize 20, a full page of 20 rows for page 3 of 3 still
                        // clears canLoad, because allPageNum equals requestedPage.
                        this.activity.canLoad = false;
                    }
                    // The TypeToken subclass keeps the List<ZgdAddressBean> element type at
                    // runtime. The ArrayList cast relies on Gson building an ArrayList for a List
                    // type.
                    ArrayList list = (ArrayList) new Gson().fromJson(jsonArray.toString(), new ZgdAddressListTypeToken(this).getType());
                    this.activity.dataList.addAll(list);
                    // The check runs on the merged list, so the toast appears only when nothing is
                    // shown at all, not when a load-more page comes back empty.
                    if (this.activity.dataList.size() == 0) {
                        ToastUtil.showToast(this.activity.getString(R.string.no_data));
                    }
                    // Both branches refresh the adapter. They differ only in which indicator they
                    // stop, matching the mode that started the request.
                    if (this.activity.loadPhase == 0) {
                        this.activity.adapter.notifyDataSetChanged();
                        this.activity.listView.stopLoadMore();
                    } else {
                        this.activity.adapter.notifyDataSetChanged();
                        this.activity.listView.stopRefresh();
                    }
                } else {
                    // A non-zero status shows the server's msg text. If msg is missing, getString
                    // throws and the catch below still stops loading.
                    ToastUtil.showToast(json.getString("msg"));
                    stopLoading();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
                stopLoading();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A transport failure leaves dataList untouched. Only the indicator is stopped and the
        // page counter rolled back.
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (this.activity.loadPhase == 0) {
            // Example: pageNum went from 2 to 3 for this request and page 3 failed, so pageNum
            // returns to 2 and the next load-more asks for 3 again. If pageNum no longer equals
            // requestedPage, it is left alone.
            if (this.activity.pageNum == this.requestedPage) {
                this.activity.pageNum--;
            }
            this.activity.listView.stopLoadMore();
        } else {
            this.activity.listView.stopRefresh();
        }
    }
}
