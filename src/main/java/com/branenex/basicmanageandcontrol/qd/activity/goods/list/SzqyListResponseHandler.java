/*
 * Handles the reply for one page of the Szqy list and writes the result into fields shared with
 * the owning activity. A body that contains the session-expired text first clears the saved login
 * preferences. It then replaces MyApp's HTTP clients and opens the login screen. A reply with
 * status 0 becomes SzyBean rows added to dataList, and hasMore is set from it. Any other reply
 * ends in stopLoading, which stops the spinner and may roll back currentPage.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.SzyBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description：Szqy请求处理handler
 */
class SzqyListResponseHandler extends AsyncHttpResponseHandler {
    final SzqyListActivity activity;
    private final int requestedPage;

    /**
     * requestedPage, the page this request asked for, is fixed at construction and compared with
     * the server's allPageNum to end paging.
     */
    SzqyListResponseHandler(SzqyListActivity activity, int requestedPage) {
        this.activity = activity;
        this.requestedPage = requestedPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                  byte[] responseBody) {
        // The dialog is closed first, so it is gone on every path through this callback.
        MyApp.closeProgressDialog();
        String ret = new String(responseBody);
        if(ret.equals("")){
            ToastUtil.showToast( "连接服务器失败");
            stopLoading();
        } else {
            // 会话失效时清除登录信息并返回登录页
            if (ret.indexOf("会话失效") >= 0) {
                MyApp.savePreference("password", "");
                MyApp.savePreference("savepass", "no");
                MyApp.savePreference("autologin", "no");
                // MyApp's two shared clients are replaced with new instances.
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                // finish() takes this list off the back stack, so leaving the login screen does
                // not return to it.
                activity.finish();
            }
            try {
                JSONObject jObject = new JSONObject(ret);
                int status = jObject.getInt("status");
                if (status == 0) {
                    JSONArray jArray1 = jObject.getJSONArray("list");

                    // A refresh or search, with a nonzero refreshFlag, replaces the rows, while a
                    // load-more, with refreshFlag 0, appends to them.
                    if (activity.refreshFlag != 0 && activity.dataList.size() > 0) {
                        activity.dataList.clear();
                    }

                    // A short page ends paging, e.g. 4 rows with pageSize 10. A full page ends it
                    // when allPageNum equals requestedPage.
                    if (jArray1.length() < activity.pageSize) {
                        activity.hasMore = false;
                    } else {
                        JSONObject jsonObject=jObject.getJSONObject("pageInfo");
                        // For example, 10 rows with pageSize 10, allPageNum 3 and requestedPage 3
                        // end paging even though the page was full.
                        if(jsonObject.getInt("allPageNum")==requestedPage){
                            activity.hasMore=false;
                        }
                    }
                    Gson gson = new Gson();
                    Type type = new SzqyListTypeToken(this).getType();
                    // The TypeToken subclass supplies List<SzyBean>, so Gson returns typed beans.
                    List<SzyBean> lists = gson.fromJson(jArray1.toString(), type);


                    activity.dataList.addAll(lists);

                    // This check runs after appending, so the no-data toast appears only when the
                    // whole list is empty, not merely this page.
                    if(activity.dataList.size()==0){
                        ToastUtil.showToast(activity.getString(R.string.no_data));
                    }

                    // The adapter is notified first, then the spinner for the request kind is
                    // stopped: load-more for 0, refresh otherwise.
                    if (activity.refreshFlag == 0) {
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.stopLoadMore();
                    } else {
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.stopRefresh();
                    }
                } else {
                    ToastUtil.showToast(jObject.getString("msg"));
                    stopLoading();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
                stopLoading();
            }

        }
    }

    /**
     * A failed request hides the loading dialog, reports the failure and ends the list's loading.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers,
                  byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (activity.refreshFlag == 0) {
            // Rolls back only if no later load has moved currentPage on. For example, if
            // requestedPage 4 fails while currentPage is 4, currentPage drops to 3 and the next
            // load-more asks for 4 again.
            if (activity.currentPage == requestedPage) {
                activity.currentPage--;
            }
            activity.listView.stopLoadMore();
        } else {
            activity.listView.stopRefresh();
        }
    }
}
