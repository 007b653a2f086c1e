/*
 * Handles the reply to a save from RegisterWbwpActivity. On status 0 it records the returned id
 * unless the activity's type is "bg", then calls uploadImages. Otherwise it shows the server's msg
 * or a fixed error toast. A failed request goes to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveWbwpResponseHandler extends AsyncHttpResponseHandler {
    private final RegisterWbwpActivity activity;

    SaveWbwpResponseHandler(RegisterWbwpActivity activity) {
        this.activity = activity;
    }

    // 请求成功回调
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String response;
        response = new String(responseBody);//响应信息
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getInt("status") == 0) {
                // For type "bg" the existing id is kept; for any other type the server's obj
                // string replaces it. Either way, the id is settled before uploadImages is called.
                if (!activity.type.equals("bg"))
                    activity.id = obj.getString("obj");
                activity.uploadImages();
            } else {
                ToastUtil.showToast(obj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    // 请求失败回调
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                  Throwable error) {
        MyApp.onRequestFailed();
    }
}
