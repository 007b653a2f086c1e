/*
 * Receives the record-detail reply for RegisterJiudianActivity. On status 0 it hands the "obj"
 * JSON object to fillForm, and any other status shows the server's msg. The shared progress dialog
 * is closed first, on success and on failure alike.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterJiudianDetailResponseHandler extends AsyncHttpResponseHandler {
    final RegisterJiudianActivity activity;

    RegisterJiudianDetailResponseHandler(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgressDialog();
        String result = new String(bytes);
        // The body is decoded with the platform default charset, and an empty one counts as a
        // connection failure.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject mjson = new JSONObject(result);
                if (mjson.getInt("status") == 0) {
                    // A missing or non-object obj throws JSONException, so fillForm is skipped and
                    // the parse-error toast appears instead.
                    JSONObject d = mjson.getJSONObject("obj");
                    activity.fillForm(d);
                } else {
                    ToastUtil.show(mjson.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissProgressDialog();
    }
}
