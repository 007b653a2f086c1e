/*
 * Callback for the person query sent from FacealignmentActivity; both outcomes first hide the
 * shared progress indicator. On success, an empty body shows a connection toast. Otherwise the
 * JSON is read: with status 0 and a non-empty "obj", the Rxbd array replaces rxbdList and, if any
 * rows came back, is handed to FacealignmentListActivity for a result. Other statuses show the
 * server's "msg", and malformed JSON shows a parse-error toast.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.Rxbd;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询人员Handler
 */
class FacealignmentResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    FacealignmentActivity facealignmentActivity;

    FacealignmentResponseHandler(FacealignmentActivity facealignmentActivity) {
        this.facealignmentActivity = facealignmentActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideProgress();
        String result = new String(responseBody);
        // Only an exactly empty body counts as a connection failure; a body of whitespace goes on
        // to JSON parsing.
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            // Session-expired text anywhere in the body clears saved login, replaces both shared
            // HTTP clients, and reopens login. Parsing still runs afterwards on the same body.
            if (result.indexOf("会话失效") >= 0) {
                // 清除登陆信息
                MyApp.putString("password", "");
                MyApp.putString("savepass", "no");
                MyApp.putString("autologin", "no");
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();

                Intent intent = new Intent();
                intent.setClass(facealignmentActivity, LoginActivity.class);
                facealignmentActivity.startActivity(intent);
                facealignmentActivity.finish();
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("status");
                // An "obj" equal to "" falls to the else branch and shows "msg" as for a failed
                // status. An "obj" that is present but not an array makes getJSONArray throw,
                // which shows the parse toast.
                if (code == 0 && !jsonObject.getString("obj").equals("")) {
                    JSONArray array = jsonObject.getJSONArray("obj");
                    Gson gson = new Gson();
                    ArrayList<Rxbd> list = gson.fromJson(array.toString(), new RxbdListTypeToken(this).getType());
                    // Clearing before filling makes each query replace the earlier results instead
                    // of adding to them.
                    facealignmentActivity.rxbdList.clear();
                    facealignmentActivity.rxbdList.addAll(list);
                    if (facealignmentActivity.rxbdList.size()==0){
                        ToastUtil.showToast(facealignmentActivity.getString(R.string.no_data));
                    }else {
                        // 把查询到的数据列表跳转到人员列表活动
                        Intent intent = new Intent();
                        intent.setClass(facealignmentActivity, FacealignmentListActivity.class);
                        // The whole list goes under "arrays", and 111111 is the request code that
                        // comes back to the activity with the result.
                        intent.putExtra("arrays", facealignmentActivity.rxbdList);
                        facealignmentActivity.startActivityForResult(intent, 111111);
                    }
                } else {
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    /**
     * onFailure only hides the progress; no message is shown.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.hideProgress();
    }
}
