/*
 * Loads one LED record into RegisterLedActivity. On status 0 the "obj" member is converted into a
 * LEDBean with the activity's Gson and then handed to the form. Any other status shows the
 * server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.qd.bean.LEDBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LedLoadResponseHandler extends AsyncHttpResponseHandler {

    final RegisterLedActivity activity;

    LedLoadResponseHandler(RegisterLedActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        // An empty decoded body shows a connection-failure toast and leaves ledBean untouched.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                JSONObject obj = json.getJSONObject("obj");
                // ledBean is replaced before fillForm is called with the raw JSONObject, so the
                // bean is already set whatever fillForm does.
                activity.ledBean = activity.gson.fromJson(obj.toString(), LEDBean.class);
                activity.fillForm(obj);
            } else {
                ToastUtil.show(json.getString("msg"));
            }
        } catch (JSONException e) {
            // A missing obj, status or msg, or a malformed body, ends here with a parse-error
            // toast, and ledBean is not changed.
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A transport failure only closes the loading indicator; no toast is shown.
        MyApp.dismissLoading();
    }
}
