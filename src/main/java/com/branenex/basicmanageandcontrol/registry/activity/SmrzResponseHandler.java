/*
 * HTTP response handler for a JSON reply. On status 0 with an obj object, it saves "mjfirst" as
 * "N" through MyApp and finishes SmrzActicity; other statuses show the server's msg.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SmrzResponseHandler extends AsyncHttpResponseHandler {
    final SmrzActicity smrzActivity;

    SmrzResponseHandler(SmrzActicity activity) {
        this.smrzActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        String json = new String(bytes);
        // An empty body shows a connection-failure toast and leaves the activity open.
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 0) {
                // The result is not used, but getJSONObject throws when obj is missing or is not
                // an object. Such a reply skips the save and the finish and shows the parse-error
                // toast instead.
                jsonObject.getJSONObject("obj");
                MyApp.saveValue("mjfirst", "N");
                this.smrzActivity.finish();
                return;
            }
            ToastUtil.showToast(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissLoading();
    }
}
