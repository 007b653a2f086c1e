/*
 * Handles the save reply for RegisterJiudianActivity. After closing the progress dialog it shows
 * the server's msg, and only on status 0 does it call loadDetail so the form is refreshed after
 * saving.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterJiudianSaveResponseHandler extends AsyncHttpResponseHandler {
    final RegisterJiudianActivity activity;

    RegisterJiudianSaveResponseHandler(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgressDialog();
        // The body is decoded with the platform default charset, and an empty one counts as a
        // connection failure.
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject mjson = new JSONObject(result);
                // Both branches show msg and differ only in the reload. A missing key jumps to the
                // parse-error toast, and then no reload happens.
                if (mjson.getInt("status") == 0) {
                    ToastUtil.show(mjson.getString("msg"));
                    activity.loadDetail();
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
        // A transport failure only closes the dialog: no toast is shown and no reload happens.
        MyApp.dismissProgressDialog();
    }
}
