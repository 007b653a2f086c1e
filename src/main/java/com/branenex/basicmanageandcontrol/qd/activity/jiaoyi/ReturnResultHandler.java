/*
 * Turns the server's reply into feedback for the user. An empty body gives a connection toast. A
 * JSON body shows its "msg" and closes RegisterGuiHuanjyActivity only when "status" is 0. A body
 * that cannot be parsed gives a parse-error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply for RegisterGuiHuanjyActivity. Both onSuccess and onFailure dismiss the progress
 * dialog first, so it closes on every outcome.
 */
class ReturnResultHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    private final RegisterGuiHuanjyActivity activity;

    ReturnResultHandler(RegisterGuiHuanjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgressDialog();
        String od = new String(bytes);
        // new String(bytes) decodes with the platform default charset. An empty body is caught
        // here because new JSONObject("") would throw.
        if (od.equals("")) {
            ToastUtil.showToast("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
        } else {
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(od);
                // If "status" is missing or not numeric, a JSONException jumps to the catch below,
                // so the form stays open.
                if(jsonResult.getInt("status")==0){
                    ToastUtil.showToast(jsonResult.getString("msg"));
                    activity.finish();
                }
                else
                {
                    ToastUtil.showToast(jsonResult.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json\u89e3\u6790\u5f02\u5e38");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Only the dialog is dismissed here. No toast is shown, so the form stays as it was.
        MyApp.dismissProgressDialog();
    }
}
