/*
 * Handles the HTTP response for one page of AddressSpFragment's list and writes the results into
 * the fragment's shared fields: dataList, hasMore, currentPage, adapter and listView. The
 * fragment's pullMode picks the mode. A value of 0 appends a page and ends the load-more spinner.
 * Any other value replaces the list and ends the refresh spinner. Every success and failure branch
 * below ends by notifying the adapter and stopping the spinner for the current mode.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.DzsbBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AddressSpLoadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final AddressSpFragment owner;
    /**
     * The page number this request asked for, compared with the server's allPageNum to detect the
     * last page.
     */
    private final int requestedPage;

    AddressSpLoadHandler(AddressSpFragment fragment, int page) {
        owner = fragment;
        requestedPage = page;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The body is decoded with the platform default charset, and an empty body is reported as
        // a failed connection.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            // In load-more mode (pullMode 0), each failure branch decrements currentPage, while
            // refresh mode leaves it unchanged.
            if (owner.pullMode == 0) {
                owner.currentPage--;
                owner.adapter.notifyDataSetChanged();
                owner.listView.stopLoadMore();
            } else {
                owner.adapter.notifyDataSetChanged();
                owner.listView.stopRefresh();
            }
        } else {
            // session expired: clear saved login data and go back to the login screen
            if (result.indexOf("\"msg\":\"会话失效请重新登陆！\"") >= 0) {
                MyApp.saveConfig("password", "");
                MyApp.saveConfig("savepass", "no");
                MyApp.saveConfig("autologin", "no");
                // Fresh client instances replace the shared ones in MyApp, so later requests do
                // not go through the previous client objects.
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(owner.getActivity(), LoginActivity.class);
                owner.startActivity(intent);
            }
            try {
                JSONObject jsonObj = new JSONObject(result);
                if (jsonObj.getInt("status") == 0) {
                    JSONArray list = jsonObj.getJSONArray("list");
                    // Only a successful refresh clears the old rows. A failed refresh keeps them,
                    // and load-more always appends.
                    if (owner.pullMode != 0 && owner.dataList.size() > 0) owner.dataList.clear();
                    // For example, pageSize 10 with 7 items ends paging, and so do 10 items on
                    // page 3 when allPageNum is 3. pageInfo is read only when the list is full, so
                    // a missing pageInfo reaches the JSON error branch only in that case.
                    if (list.length() < owner.pageSize ||
                            jsonObj.getJSONObject("pageInfo").getInt("allPageNum") == requestedPage
                    ) {
                        owner.hasMore = false;
                    }
                    // The TypeToken subclass gives Gson the List<DzsbBean> type, so each JSON
                    // object in the array becomes a DzsbBean.
                    ArrayList<DzsbBean> dataArray =
                            new Gson().fromJson(list.toString(), new DzsbListTypeToken(this).getType());
                    owner.dataList.addAll(dataArray);
                    if (owner.pullMode == 0) {
                        owner.adapter.notifyDataSetChanged();
                        owner.listView.stopLoadMore();
                    } else {
                        owner.adapter.notifyDataSetChanged();
                        owner.listView.stopRefresh();
                    }
                } else {
                    ToastUtil.show(jsonObj.getString("msg"));
                    if (owner.pullMode == 0) {
                        owner.currentPage--;
                        owner.adapter.notifyDataSetChanged();
                        owner.listView.stopLoadMore();
                    } else {
                        owner.adapter.notifyDataSetChanged();
                        owner.listView.stopRefresh();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
                if (owner.pullMode == 0) {
                    owner.currentPage--;
                    owner.adapter.notifyDataSetChanged();
                    owner.listView.stopLoadMore();
                } else {
                    owner.adapter.notifyDataSetChanged();
                    owner.listView.stopRefresh();
                }
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On a network or HTTP failure, this applies the same rollback as the failure branches of
        // onSuccess, but shows no message.
        if (owner.pullMode == 0) {
            owner.currentPage--;
            owner.adapter.notifyDataSetChanged();
            owner.listView.stopLoadMore();
        } else {
            owner.adapter.notifyDataSetChanged();
            owner.listView.stopRefresh();
        }
    }
}
