/*
 * Handles the reply to a RegisterYuleActivity registration request: status 0 shows the server's
 * msg and reloads the screen through loadDetail, and any other status only shows msg. An empty
 * body or unparsable JSON gives a toast, and a failed request just hides the progress indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class YuleRegisterResponseHandler extends AsyncHttpResponseHandler {
    final RegisterYuleActivity activity;

    YuleRegisterResponseHandler(RegisterYuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        MyApp.hideProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject response = new JSONObject(result);
                // A missing status or msg throws JSONException, which skips loadDetail and shows
                // the parse-error toast instead.
                if (response.getInt("status") == 0) {
                    ToastUtil.showToast(response.getString("msg"));
                    activity.loadDetail();
                } else {
                    ToastUtil.showToast(response.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        // No toast is shown and the activity's displayed detail stays as it was.
        MyApp.hideProgress();
    }
}
