/*
 * Handles the first of two chained requests in RegisterForeignerActivity: submitRegistration
 * starts only after this reply arrives with status 0, so a failure here stops the chain.
 * actionFlag decides whether registryCode is overwritten from the reply. An empty body, a nonzero
 * status or a parse error each show a toast and stop. A failed request goes to
 * MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the registration reply. On status 0 it may store "obj" into registryCode, then
 * continues with submitRegistration.
 */
class ForeignerRegisterHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    /**
     * The activity whose actionFlag, registryCode and submitRegistration drive and receive this
     * reply.
     */
    final RegisterForeignerActivity activity;

    ForeignerRegisterHandler(RegisterForeignerActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // Runs first on every path, including the one that goes on to submitRegistration.
        MyApp.dismissProgressDialog();
        JSONObject resultObject;
        String jsonStr = new String(bytes);
        if (jsonStr.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        } else {
            try {
                resultObject = new JSONObject(jsonStr);
                int status = resultObject.getInt("status");
                if (status == 0) {
                    // In "bg" mode registryCode keeps its current value. Otherwise a missing "obj"
                    // throws here, before submitRegistration runs.
                    if (!activity.actionFlag.equals("bg")) activity.registryCode = resultObject.getString("obj");
                    activity.submitRegistration();
                } else {
                    // On a nonzero status, the server message is shown and submitRegistration is
                    // skipped.
                    ToastUtil.show(resultObject.getString("msg"));
                    return;
                }
            } catch (JSONException e) {
                // Bad JSON, or a missing "status" or "msg", lands here and also skips
                // submitRegistration.
                e.printStackTrace();
                ToastUtil.show("json解析异常");
                return;
            }
            return;
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.onRequestFailed();
    }
}
