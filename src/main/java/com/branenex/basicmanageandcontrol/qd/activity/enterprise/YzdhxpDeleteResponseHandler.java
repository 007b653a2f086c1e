/*
 * Handles the server reply to a delete request from RegisterYzdhxpActivity. It closes the shared
 * loading indicator and decodes the body as JSON carrying a numeric status and a msg; on success
 * it has the activity reload the company detail.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/*删除的回调*/
class YzdhxpDeleteResponseHandler  extends com.loopj.android.http.AsyncHttpResponseHandler{
    final  RegisterYzdhxpActivity activity;

    YzdhxpDeleteResponseHandler(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // Dismissing first means the indicator closes on every success path, including empty or
        // malformed bodies.
        MyApp.dismissLoading();
        // Bytes are decoded with the platform default charset, and an empty body is reported as a
        // connection failure instead of being parsed.
        String json = new String(bytes);

        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                // getInt and getString throw JSONException when status or msg is missing or not
                // convertible, which lands in the catch below.
                JSONObject jo = new JSONObject(json);
                // On a zero status the server's msg is shown before loadCompanyDetail runs. Any other
                // status only shows msg.
                if (jo.getInt("status") == 0) {
                    ToastUtil.showToast(jo.getString("msg"));
                    activity.loadCompanyDetail();
                } else {
                    ToastUtil.showToast(jo.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // onFailure only closes the indicator.
        MyApp.dismissLoading();
    }
}
