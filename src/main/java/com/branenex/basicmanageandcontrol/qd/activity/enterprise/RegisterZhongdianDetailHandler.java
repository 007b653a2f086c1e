/*
 * Parses the record detail reply for RegisterZhongdianActivity: status 0 hands the nested "obj"
 * object to fillDetail, and any other status shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterZhongdianDetailHandler extends AsyncHttpResponseHandler {

    final RegisterZhongdianActivity activity;

    RegisterZhongdianDetailHandler(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Closing progress first keeps the indicator from staying up on the early return or the
        // catch path.
        MyApp.dismissProgress();
        String json = new String(responseBody);
        // An empty body is reported as a connection failure before any parsing.
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("status") == 0) {
                // A missing "obj" key, or one that is not an object, throws and goes to the catch.
                JSONObject detail = obj.getJSONObject("obj");
                activity.fillDetail(detail);
            } else {
                ToastUtil.showToast(obj.getString("msg"));
            }
        } catch (JSONException e) {
            // Covers a malformed body and any missing status or msg key.
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A network failure only closes the progress indicator.
        MyApp.dismissProgress();
    }
}
