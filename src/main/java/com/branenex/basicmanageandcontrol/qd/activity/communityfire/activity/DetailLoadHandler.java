/*
 * Handles the reply to XfzdzdActivity's detail request: it hides the loading indicator and parses
 * the body as JSON. On status 0 it passes the nested "obj" object to fillDetail; any other status
 * shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DetailLoadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final XfzdzdActivity activity;

    DetailLoadHandler(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Loading is dismissed before any branch, so the indicator closes even on an empty or
        // malformed body.
        MyApp.dismissLoading();
        String response = new String(responseBody);
        JSONObject jobj;
        // new String uses the platform default charset; an empty body is reported as a connection
        // failure.
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                jobj = new JSONObject(response);
                if (jobj.getInt("status") == 0) {
                    jobj = jobj.getJSONObject("obj");
                    activity.fillDetail(jobj);
                } else {
                    ToastUtil.show(jobj.getString("msg"));
                }
            } catch (JSONException e) {
                // A non-JSON body or a missing status, obj or msg key ends here.
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport failures only hide the indicator; no message is shown.
        MyApp.dismissLoading();
    }

}
