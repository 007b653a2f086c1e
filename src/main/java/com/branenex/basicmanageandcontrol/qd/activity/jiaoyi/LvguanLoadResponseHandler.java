/*
 * Handles the HTTP reply to a request that loads an existing record into RegisterLvguanActivity.
 * On success it hides the loading indicator and parses the body as JSON. Status 0 passes the obj
 * member to fillForm; any other status shows the server's msg as a toast. An empty body or
 * unparsable JSON is also reported by toast. On failure it only hides the loading indicator, so
 * the form stays unchanged and no message appears.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LvguanLoadResponseHandler extends AsyncHttpResponseHandler {
    final RegisterLvguanActivity activity;

    LvguanLoadResponseHandler(RegisterLvguanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        // Decodes with the platform default charset; a zero-byte body becomes the empty string
        // that is tested next.
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        } else {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("status") == 0) {
                    // 填写详情数据
                    JSONObject obj = json.getJSONObject("obj");
                    activity.fillForm(obj);
                } else {
                    ToastUtil.show(json.getString("msg"));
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
