/*
 * Receives the detail record for RegisterKpwActivity and hands it to fillForm. The body must be a
 * JSON object with an integer status. Status 0 passes the nested obj object to the form; any other
 * value shows the server msg. Every path through onSuccess and onFailure first hides the loading
 * indicator. Empty bodies and JSON errors in onSuccess then end in toasts.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 获取详情后填充表单
class KpwInfoResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterKpwActivity kpwActivity;

    KpwInfoResponseHandler(RegisterKpwActivity activity) {
        kpwActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonResult = new JSONObject(result);
                if (jsonResult.getInt("status") == 0) {
                    // getJSONObject throws if obj is missing or is not an object, which lands in
                    // the catch with the parse-error toast.
                    JSONObject obj = jsonResult.getJSONObject("obj");
                    kpwActivity.fillForm(obj);
                } else {
                    ToastUtil.show(jsonResult.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissLoading();
    }
}
