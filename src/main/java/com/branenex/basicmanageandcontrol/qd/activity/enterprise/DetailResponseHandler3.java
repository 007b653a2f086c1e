/*
 * Handles a server reply whose obj object is passed to activity.fillForm to populate the form when
 * status is 0, while other statuses show the server's msg. The progress indicator is dismissed
 * first in both callbacks.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseHandler3 extends AsyncHttpResponseHandler {

    //主类
    final RegisterYuangongActivity activity;

    DetailResponseHandler3(RegisterYuangongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // 解析接口json
        MyApp.dismissProgress();
        // The body is decoded with the platform default charset, and an empty body counts as a
        // connection failure.
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing status or obj key, or a body that isn't JSON, raises JSONException and
                // ends in the parse-error toast.
                int status = jsonObject.getInt("status");
                if (status == 0) {
                    JSONObject jsonData = jsonObject.getJSONObject("obj");
                    // 填充控件
                    activity.fillForm(jsonData);

                } else {
                    ToastUtil.show(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport failures only hide the progress indicator and show no message.
        MyApp.dismissProgress();
    }
}
