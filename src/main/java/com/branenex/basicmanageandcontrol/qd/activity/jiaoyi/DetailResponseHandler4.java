/*
 * Handles the server reply to a detail request for RegisterQitayulejyActivity. It hides the
 * progress dialog and parses the body as JSON. When status is 0 it passes the obj member to
 * fillForm so the form is filled. Any other status shows the server's msg, and an empty body or
 * unparsable JSON shows a fixed toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseHandler4 extends AsyncHttpResponseHandler {
    final RegisterQitayulejyActivity activity;

    DetailResponseHandler4(RegisterQitayulejyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The dialog is dismissed in both the success and the failure callback, whatever the
        // outcome.
        MyApp.dismissProgressDialog();
        // Decoded with the platform default charset.
        String response = new String(responseBody);
        // An empty body gets its own toast and is not parsed.
        if (response.equals(""))
            ToastUtil.show("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
        else {
            try {
                JSONObject responseObject = new JSONObject(response);
                // getInt throws JSONException when status is missing or not numeric, which lands
                // in the catch below.
                if (responseObject.getInt("status") == 0) {
                    JSONObject obj = responseObject.getJSONObject("obj");
                    activity.fillForm(obj);
                } else {
                    ToastUtil.show(responseObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json\u89e3\u6790\u5f02\u5e38");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A transport failure only hides the dialog; no message is shown here.
        MyApp.dismissProgressDialog();
    }
}
