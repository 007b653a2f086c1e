/*
 * Handles the reply to submitCompany on RegisterHlwyycsActivity. Status 0 finishes the activity,
 * first opening YuangongListActivity for relationId when openEmployeeList is true; other statuses
 * show msg. openEmployeeList is read when the reply arrives, so its value then decides whether the
 * list opens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class HlwyycsSubmitResponseHandler extends AsyncHttpResponseHandler {

    final RegisterHlwyycsActivity hlwyycsActivity;

    HlwyycsSubmitResponseHandler(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override//连接成功
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json1 = new JSONObject(result);
                int status = json1.getInt("status");
                if (status == 0) {
                    if (hlwyycsActivity.openEmployeeList) {
                        // The static needReload is set before the list screen starts, so
                        // YuangongListActivity sees it already set when it runs.
                        YuangongListActivity.needReload = 1;
                        Intent intent = new Intent();
                        intent.setClass(hlwyycsActivity.context, YuangongListActivity.class);
                        // relationId is the value the save reply stored from its obj field.
                        intent.putExtra("dwbm", hlwyycsActivity.relationId);
                        hlwyycsActivity.startActivity(intent);
                    }
                    // finish runs on every status-0 reply, after startActivity when the list is
                    // opened, so the form closes and the list stays on top.
                    hlwyycsActivity.finish();
                } else {
                    ToastUtil.showToast(json1.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override//连接失败
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
