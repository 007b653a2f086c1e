/*
 * Processes one requested page of the floating population list. The result reaches the activity
 * through its loadState, pageNum, hasMore, items and adapter. loadState 0 means a load-more that
 * appends rows, and any other value means a refresh that replaces them. A good page is parsed with
 * Gson and appended, and then the matching indicator stops. Failures, error statuses and parse
 * errors go through stopLoading, which also rolls back pageNum for a failed load-more.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.FloatingPopulationBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FloatingPopulationPageHandler extends AsyncHttpResponseHandler {
    
    final FloatingPopulationListActivity activity;
    /**
     * The page this handler requested, compared against the activity's pageNum and the reply's
     * allPageNum.
     */
    private final int pageNum;
    
    FloatingPopulationPageHandler(FloatingPopulationListActivity activity, int pageNum){
        this.activity = activity;
        this.pageNum = pageNum;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers,
            byte[] responseBody) {
        MyApp.dismissProgress();
        String response = new String(responseBody);
        // An empty body counts as a connection failure and skips parsing.
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            stopLoading();
        } else {
            // A body containing this text clears the stored password and turns off saved and
            // automatic login. It replaces the shared httpClient and syncHttpClient with new
            // instances and sends the user to LoginActivity.
            if (response.indexOf("会话失效") >= 0) {
                MyApp.setValue("password", "");
                MyApp.setValue("savepass", "no");
                MyApp.setValue("autologin", "no");
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("status") == 0) {
                    JSONArray jsonArray = json.getJSONArray("list");
                    // On a refresh the old rows are dropped only here, after a good status, so a
                    // failed refresh leaves the current list on screen.
                    if (activity.loadState != 0 && activity.items.size() > 0) {
                        activity.items.clear();
                    }
                    
                    // hasMore turns off when the page is short or is the last one. With
                    // rowsPerPage 20, a page of 13 rows ends paging, and so does page 3 when
                    // allPageNum is 3. Nothing in this class sets hasMore back to true.
                    if (jsonArray.length() < activity.rowsPerPage || (json.getJSONObject("pageInfo").getInt("allPageNum") == pageNum)){
                        activity.hasMore = false;
                    } 
                    
                    List<FloatingPopulationBean> l = new Gson().fromJson(jsonArray.toString(), new FloatingPopulationListTypeToken(this).getType());
                    // Gson builds an ArrayList for a List target, and this cast relies on that.
                    activity.items.addAll((ArrayList<FloatingPopulationBean>) l);
                    // The toast checks the combined list, so it appears only when nothing is
                    // loaded at all, not for an empty later page.
                    if (activity.items.size() == 0) {
                        ToastUtil.show(activity.getString(R.string.no_data));
                    }
                    activity.adapter.notifyDataSetChanged();
                    stopIndicator();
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
    public void onFailure(int statusCode, Header[] headers,
            byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        // The rollback applies only while the activity's pageNum still equals this request's page.
        // For example, load-more raises pageNum from 2 to 3, page 3 fails, and pageNum drops back
        // to 2.
        if (activity.loadState == 0 && activity.pageNum == pageNum) {
            activity.pageNum--;
        }
        stopIndicator();
    }

    private void stopIndicator() {
        // Stops the indicator that matches the kind of load: stopLoadMore for loadState 0,
        // stopRefresh otherwise.
        if (activity.loadState == 0) {
            activity.listView.stopLoadMore();
        } else {
            activity.listView.stopRefresh();
        }
    }
}
