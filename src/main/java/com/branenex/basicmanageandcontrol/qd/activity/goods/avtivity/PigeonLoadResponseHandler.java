/*
 * Loads pigeon details from a server reply. After hiding the loader it parses the body, and on
 * status 0 it takes the obj object, binds it into the activity's pigeon bean with Gson, and passes
 * the raw JSON to fillDetail to populate the form. Other statuses show the server msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.qd.bean.PigeonBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** 鸽舍详情加载请求处理器 — 解析鸽舍详情并填充表单 */
class PigeonLoadResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterPigeonActivity activity;

    PigeonLoadResponseHandler(RegisterPigeonActivity activity) {
        this.activity = activity;
    }

    // 请求成功
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        MyApp.hideLoading();
        String responseBody = new String(body);
        if (responseBody.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(responseBody);
                if (json.getInt("status") == 0) {
                    JSONObject obj = json.getJSONObject("obj");
                    // SubmitFormListener2 later fills in this same bean and saves it, so it is set
                    // here before fillDetail populates the views from the same object.
                    this.activity.pigeon = this.activity.gson.fromJson(obj.toString(), PigeonBean.class);
                    this.activity.fillDetail(obj);
                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            } catch (JSONException e) {
                // A malformed reply or a missing key ends here with a toast.
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    // 请求失败
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        // Failure hides the loader only, with no message to the user.
        MyApp.hideLoading();
    }
}
