/*
 * Receives the HTTP reply to a detail request and fills the activity's form from it. The loading
 * indicator is dismissed in both callbacks. The body is parsed as a JSON object whose integer
 * status picks the path: 0 passes the obj object to activity.fillForm, and any other value toasts
 * msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXingeClubActivity activity;

    LoadDetailResponseHandler(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String json = new String(bytes);
        if (json.equals("")) {
         ToastUtil.showToast(
                    "连接服务器失败");
        } else {
            try {
                JSONObject jo = new JSONObject(json);
                int code = jo.getInt("status");
                if (code == 0) {
                    JSONObject data = jo.getJSONObject("obj");
                    activity.fillForm(data);
                } else {
                    ToastUtil.showToast(jo.getString("msg"));
                }

            } catch (JSONException e) {
                // A body that is not JSON, or that lacks the status, obj or msg key, lands here
                // with a parse-error toast, and the form is left as it was.
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissLoading();
    }
}
