/*
 * Processes the form-submit reply for RegisterJiudianActivity. On status 0 it finishes the
 * activity, and first opens YuangongListActivity when openEmployeeList was set to true before
 * submitForm. Other statuses show the server's msg and keep the form open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterJiudianSubmitResponseHandler extends AsyncHttpResponseHandler {
    final RegisterJiudianActivity activity;

    RegisterJiudianSubmitResponseHandler(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgressDialog();
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject mjson = new JSONObject(result);
                if (mjson.getInt("status") == 0) {
                    if (activity.openEmployeeList) {
                        // The static needReload is set to 1 before the list screen is started, so
                        // the value is already in place when that screen runs.
                        YuangongListActivity.needReload = 1;
                        Intent intent = new Intent();
                        intent.setClass(activity.context, YuangongListActivity.class);
                        // relationId is the value the type reply stored from its obj field before
                        // uploading images.
                        intent.putExtra("dwbm", activity.relationId);
                        activity.startActivity(intent);
                    }
                    // On status 0 the activity finishes whether or not the list was opened.
                    activity.finish();
                } else {
                    ToastUtil.show(mjson.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A failure calls MyApp.onRequestFailed and leaves the form open for another try.
        MyApp.onRequestFailed();
    }
}
