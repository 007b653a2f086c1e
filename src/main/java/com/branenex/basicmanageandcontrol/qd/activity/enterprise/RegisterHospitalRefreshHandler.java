/*
 * Response handler for an action on the hospital record. On status 0 it shows the server's msg and
 * calls loadDetail to fetch the form again; on any other status it only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 操作成功后提示并重新加载详情
class RegisterHospitalRefreshHandler extends AsyncHttpResponseHandler {
    final RegisterHospitalActivity activity;

    RegisterHospitalRefreshHandler(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.hideProgress();
        String json = new String(bytes);
        
        // An empty body is reported as a connection failure, and the detail is not reloaded.
        if (json.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jo = new JSONObject(json);
                if (jo.getInt("status") == 0) {
                    ToastUtil.show(jo.getString("msg"));
                    // Reloading after a successful action makes the form show the server's updated
                    // data.
                    activity.loadDetail();
                } else {
                    ToastUtil.show(jo.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A failure only hides progress, so no reload happens and the user gets no message.
        MyApp.hideProgress();
    }
}
