/*
 * Handles the confirm reply for RegisterZhongdianActivity: on status 0 it shows the server's msg
 * and then calls the activity's loadDetail; any other status only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterZhongdianConfirmHandler extends AsyncHttpResponseHandler {
    final RegisterZhongdianActivity activity;

    RegisterZhongdianConfirmHandler(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // Runs before the empty check, so the progress indicator closes on every success path.
        MyApp.dismissProgress();
        String json = new String(bytes);
        // An empty body shows the connection-failure toast and skips parsing.
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            // loadDetail starts only on status 0, so a rejected confirm leaves the displayed
            // record as it was.
            if (obj.getInt("status") == 0) {
                ToastUtil.showToast(obj.getString("msg"));
                activity.loadDetail();
            } else {
                ToastUtil.showToast(obj.getString("msg"));
            }
        } catch (JSONException e) {
            // A missing status or msg key throws here too and shows the parse-error toast.
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A network failure closes the progress indicator without a message.
        MyApp.dismissProgress();
    }
}
