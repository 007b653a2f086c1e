/*
 * Handles the reply to the detail request of RegisterGuiHuanjyActivity. It hides the progress
 * indicator, then parses the body as JSON. On status 0 it passes the "obj" object to the
 * activity's fillFromJson. Any other status shows the server's msg as a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GuiHuanjyDetailResponseHandler extends AsyncHttpResponseHandler {
    final RegisterGuiHuanjyActivity activity;

    GuiHuanjyDetailResponseHandler(RegisterGuiHuanjyActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Hidden before any parsing, so every success outcome, including the error toasts below,
        // leaves no spinner.
        MyApp.dismissProgress();
        String result = new String(responseBody);
        // An empty body counts as a connection failure and is not parsed, since new JSONObject("")
        // would throw.
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObj = new JSONObject(result);
                int status = jsonObj.getInt("status");
                if (status == 0) {
                    JSONObject behaverObj = jsonObj.getJSONObject("obj");
                    activity.fillFromJson(behaverObj);
                } else {
                    ToastUtil.show(jsonObj.getString("msg"));
                }
            } catch (JSONException e) {
                // Malformed JSON, or a missing status, obj or msg key, ends here with a
                // parse-error toast.
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A transport failure only hides the progress indicator; no message is shown.
        MyApp.dismissProgress();
    }


}
