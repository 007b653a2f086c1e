/*
 * Handles the save reply for XfzdzdActivity. After hiding the loader, a status-0 JSON body closes
 * the form. When type is not "bg", it first opens XfzdzdListActivity, so the user lands on the
 * list; in "bg" mode finish() returns to the previous screen. A non-zero status shows msg, and
 * transport failures go to MyApp.onRequestFailed().
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.XfzdzdListActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveResultHandler2 extends com.loopj.android.http.AsyncHttpResponseHandler {

    final XfzdzdActivity activity;

    SaveResultHandler2(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        JSONObject jobj;
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                jobj = new JSONObject(response);
                // Unlike ReloadHandler, the success path shows no msg toast.
                if (jobj.getInt("status") == 0) {
                    // type is dereferenced directly, so it must be non-null when this reply
                    // arrives.
                    if (!(activity.type.equals("bg"))) {
                        Intent intent = new Intent(activity.context, XfzdzdListActivity.class);
                        activity.startActivity(intent);
                    }
                    // finish() runs on both sides of the type check, after any startActivity call.
                    activity.finish();
                } else {
                    ToastUtil.show(jobj.getString("msg"));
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
