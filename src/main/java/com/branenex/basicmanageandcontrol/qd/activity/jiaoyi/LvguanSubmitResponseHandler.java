/*
 * Handles the server reply after a record from RegisterLvguanActivity is saved. On success it
 * hides the loading indicator and parses the body as JSON. Status 0 opens JiaoyiListActivity with
 * list 14 and an empty RequestParams, then finishes the form. Any other status shows msg as a
 * toast and keeps the form open for correction. An empty body or bad JSON is reported by toast. A
 * network failure is passed to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LvguanSubmitResponseHandler extends AsyncHttpResponseHandler {
    final RegisterLvguanActivity activity;

    LvguanSubmitResponseHandler(RegisterLvguanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        } else {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("status") == 0) {
                    // 跳转到列表
                    Intent intent = new Intent();// 新建跳转信息
                    intent.setClass(activity.context, JiaoyiListActivity.class);
                    intent.putExtra("list", 14);
                    // 设置参数信息
                    intent.putExtra("param", new RequestParams());
                    activity.startActivity(intent);
                    // Finishing after the list is started keeps the submitted form off the back
                    // stack, so Back does not return to it.
                    activity.finish();
                } else {
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
