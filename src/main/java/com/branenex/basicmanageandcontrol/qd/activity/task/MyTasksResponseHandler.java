package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.TaskBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;

/**
 * Response handler for MyTasksActivity. currentPage, refreshMode and type are read from the
 * activity when the response arrives, not when the request was sent.
 */
class MyTasksResponseHandler extends AsyncHttpResponseHandler {
    final MyTasksActivity activity;

    MyTasksResponseHandler(MyTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The bytes are decoded with the platform default charset.
        String res = new String(responseBody);
        if (res.equals("")) {
            // 请求服务端失败，提示用户，然后可以重试。
            ToastUtil.showToast("连接服务器失败");
            stopLoading();
        } else {
            // A session-expired reply clears the saved login state, replaces both HTTP clients and
            // opens the login screen.
            if (res.indexOf("会话失效") >= 0) {
                MyApp.putPreference("password", "");// 消除自动登录功能的标志
                MyApp.putPreference("savepass", "no");
                MyApp.putPreference("autologin", "no");
                MyApp.httpClient = new AsyncHttpClient();
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            TaskBean tasksList;
            try {
                tasksList = new Gson().fromJson(res,
                        TaskBean.class);
            } catch (JsonParseException e) {
                ToastUtil.showToast("json解析异常");
                stopLoading();
                return;
            }
            if (tasksList.status.equals("0")) {
                // On page 1 the old items are dropped, so a refresh replaces the list instead of
                // appending to it.
                if (activity.currentPage == 1) {
                    // 如果是首页加载的话，就不要页面内容。
                    activity.tasks.clear();
                }
                if (tasksList.list.size() != 0) {
                    // 只有返回结果不为空的情况下，才添加新条目。
                    switch (MyTasksActivity.type) {
                    case 2:
                        activity.tasks.addAll(tasksList.list);
                        break;
                    case 3:
                        activity.tasks.addAll(tasksList.list);
                        break;
                    }
                } else {
                    // An empty page shows the server message.
                    ToastUtil.showToast(tasksList.msg);
                }
                activity.adapter.notifyDataSetChanged();
                stopIndicator();
                // This compares the size of this page with pageSize, so an empty page also ends
                // paging. With pageSize 20, 15 items on page 1 stop paging, and so do 20 followed
                // by 5.
                if (tasksList.list.size() < activity.pageSize) {
                    activity.hasMore = false;// 加载到不足每页设定的条数，以后不再加载了。
                }
            } else {
                ToastUtil.showToast("json解析异常");
                stopLoading();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
            Throwable error) {
        // On failure the loading indicators are hidden, the list stays as it was and a load-more
        // page number is stepped back.
        MyApp.dismissLoading();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (activity.refreshMode == 0 && activity.currentPage > 1) {
            activity.currentPage--;
        }
        stopIndicator();
    }

    private void stopIndicator() {
        if (activity.refreshMode == 0) {
            activity.listView.stopLoadMore();// 加载更多则停止footer的加载
        } else {
            activity.listView.stopRefresh();// 刷新则停止header的加载
        }
    }
}
