/*
 * Handles the server reply to an attachment delete request for RegisterNopersonDanweiActivity. On
 * a JSON reply with status 0 it shows the server's msg and reloads the detail through loadDetail.
 * Any other status only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DeleteAttachmentHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final RegisterNopersonDanweiActivity activity;

    DeleteAttachmentHandler(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The loading dialog is dismissed first, in both onSuccess and onFailure, so it closes
        // whatever the body holds.
        MyApp.dismissLoadingDialog();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject o = new JSONObject(result);
                if (o.getInt("status") == 0) {
                    ToastUtil.showToast(o.getString("msg"));
                    activity.loadDetail();
                } else {
                    ToastUtil.showToast(o.getString("msg"));
                }
            } catch (JSONException e) {
                // A body that is not JSON, or one missing the status or msg key, ends here with a
                // fixed parse-error toast.
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissLoadingDialog();
    }

}
