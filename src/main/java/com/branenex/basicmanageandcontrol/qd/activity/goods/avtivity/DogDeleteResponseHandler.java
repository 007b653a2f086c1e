/*
 * Handles a server reply whose success path reloads the dog data. It hides the loading indicator,
 * and on JSON status 0 it shows the server's msg and calls loadDog so the screen is refreshed. Any
 * other status only shows msg. An empty body or unparsable JSON shows a fixed error toast, and a
 * transport failure just hides the indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DogDeleteResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterDogActivity activity;

    DogDeleteResponseHandler(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        String msg = new String(responseBody);
        if (msg.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject object = new JSONObject(msg);
                if (object.getInt("status") == 0) {
                    ToastUtil.show(object.getString("msg"));
                    // The reload runs only on status 0, after the toast has been shown.
                    activity.loadDog();
                } else {
                    ToastUtil.show(object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.hideLoading();
    }
}
