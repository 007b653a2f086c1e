/*
 * Handles the reply to a request whose success triggers a fresh load of the company detail. The
 * loading indicator is dismissed in both callbacks. The body is parsed as JSON: status 0 toasts
 * msg and then calls activity.loadCompanyDetail, while any other status only toasts msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ReloadResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterXingeClubActivity activity;

    ReloadResponseHandler(RegisterXingeClubActivity activity) {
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
                    ToastUtil.showToast(jo.getString("msg"));
                    // The toast is raised before the reload is requested, so the server's message
                    // is shown before the next request starts.
                    activity.loadCompanyDetail();
                } else {
                    ToastUtil.showToast(jo.getString("msg"));
                }

            } catch (JSONException e) {
                // A body that is not JSON, or that lacks status or msg, ends here with a stack
                // trace and a parse-error toast, and no reload is started.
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
