/*
 * Handles the reply to one list request and applies it to the owning fragment's shared state. A
 * status 0 reply is decoded with Gson into HudongBean objects, which replace or extend dataList
 * according to refreshMode; hasMore is cleared on the last page. Empty bodies, nonzero status,
 * JSON errors and transport failures all undo paging the same way: load-more mode steps
 * currentPage back, and in every case the list is redrawn and the matching spinner stopped.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.HudongBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QueryResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final InteractionFragment owner;
    /**
     * Page this request asked for, fixed at construction so the last-page check does not depend on
     * currentPage, which later pulls may change meanwhile.
     */
    private final int requestedPage;

    QueryResponseHandler(InteractionFragment interactionFragment, int curPageNum) {
        owner = interactionFragment;
        requestedPage = curPageNum;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String responseBodyStr = new String(responseBody);
        // An empty body is treated as a server failure and gets the same rollback as the error
        // branches.
        if (responseBodyStr.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            if (owner. refreshMode == 0) {
                owner.currentPage--;
                owner.app.notifyDataSetChanged();
                owner.listView.stopLoadMore();
            } else {
                owner.app.notifyDataSetChanged();
                owner.listView.stopRefresh();
            }
        } else {
            // On a session-expired reply, the saved password and auto-login are cleared, new
            // HTTP clients replace the old ones, and login is opened. The parsing
            // below still runs on the same body.
            if (responseBodyStr.indexOf("\"msg\":\"会话失效请重新登陆！\"") >= 0) {
                MyApp.putSetting("password", "");
                MyApp.putSetting("savepass", "no");
                MyApp.putSetting("autologin", "no");

                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent inn = new Intent();
                inn.setClass(owner.getActivity(), LoginActivity.class);
                owner.startActivity(inn);
            }
            try {
                JSONObject root = new JSONObject(responseBodyStr);
                int status = root.getInt("status");
                // 0 is success; any other status carries a "msg" that is shown to the user before
                // rolling back.
                if (status == 0) {
                    JSONArray jsonArray = root.getJSONArray("list");


                    // Replace mode drops the old rows before the new page is added; load-more
                    // keeps them.
                    if (owner. refreshMode != 0) {
                        if (owner.dataList.size() > 0)
                            owner.dataList.clear();
                    }
                    //判断是否有数据
                    if (jsonArray.length() < owner.pageSize||root.getJSONObject("pageInfo").getInt("allPageNum")==requestedPage) {
                        owner.hasMore = false;
                    }

                    Gson gson = new Gson();
                    ArrayList<HudongBean> rvList = gson.fromJson(jsonArray.toString(), new HudongBeanListToken(this).getType());
                    owner.dataList.addAll(rvList);


                    if (owner. refreshMode == 0) {
                        owner.app.notifyDataSetChanged();
                        owner.listView.stopLoadMore();
                    } else {
                        owner.app.notifyDataSetChanged();
                        owner.listView.stopRefresh();
                    }
                } else {
                    ToastUtil.showToast(root.getString("msg"));
                    if (owner. refreshMode == 0) {
                        owner.currentPage--;
                        owner.app.notifyDataSetChanged();
                        owner.listView.stopLoadMore();
                    } else {
                        owner.app.notifyDataSetChanged();
                        owner.listView.stopRefresh();
                    }
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
                if (owner. refreshMode == 0) {
                    owner.currentPage--;
                    owner.app.notifyDataSetChanged();
                    owner.listView.stopLoadMore();
                } else {
                    owner.app.notifyDataSetChanged();
                    owner.listView.stopRefresh();
                }
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On a transport failure there is no toast; the list is only redrawn and the spinner
        // stopped, and a failed load-more gives its page number back.
        if (owner.refreshMode == 0) {
            owner.currentPage--;
            owner.app.notifyDataSetChanged();
            owner.listView.stopLoadMore();
        } else {
            owner.app.notifyDataSetChanged();
            owner.listView.stopRefresh();
        }

    }
}
