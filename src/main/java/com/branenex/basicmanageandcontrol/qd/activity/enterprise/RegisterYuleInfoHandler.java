/*
 * Receives a venue's stored details and hands the JSON obj to fillEnterpriseInfo on the
 * registration screen. A non-zero status shows the server's msg, and an empty body or bad JSON
 * shows a toast. On HTTP failure only the loading indicator is hidden, and no message appears.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterYuleInfoHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final RegisterYuleActivity yuleActivity;

    RegisterYuleInfoHandler(RegisterYuleActivity activity) {
        yuleActivity = activity;
    }

    /**
     * Status 0 passes obj to fillEnterpriseInfo. getJSONObject throws when obj is missing or is not
     * an object, and that shows the parse-error toast.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        // The body is decoded with the platform default charset. An empty string means nothing
        // usable came back, so the method stops after the toast without touching the form.
        String json = new String(responseBody);
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 0) {
                JSONObject obj = jsonObject.getJSONObject("obj");
                yuleActivity.fillEnterpriseInfo(obj);
            } else {
                ToastUtil.showToast(jsonObject.getString("msg"));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissLoading();
    }

}
