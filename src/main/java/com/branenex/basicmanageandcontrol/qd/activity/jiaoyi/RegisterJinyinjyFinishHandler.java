/*
 * Handles the reply that closes RegisterJinyinjyActivity. It hides the loading indicator and shows
 * the server's msg, and it calls finish only when the JSON status is 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterJinyinjyFinishHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
    RegisterJinyinjyFinishHandler(RegisterJinyinjyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        MyApp.hideLoading();
        // The body is decoded with the platform default charset. An empty body is reported as a
        // failed connection.
        String retStr = new String(responseBody);
        String msgStr = "";
        if(retStr.equals(""))
        {
            ToastUtil.showToast("连接服务器失败");
        } else
        {
            try
            {
                JSONObject finishJson = new JSONObject(retStr);
                int status = finishJson.getInt("status");
                // Both branches read msg before doing anything else. If msg is missing, the catch
                // runs, so even on status 0 the activity stays open.
                if(status == 0)
                {
                    msgStr = finishJson.getString("msg");
                    ToastUtil.showToast(msgStr);
                    activity.finish();
                } else
                {
                    msgStr = finishJson.getString("msg");
                    ToastUtil.showToast(msgStr);
                }
            }
            catch(JSONException e)
            {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        // A failed request only hides the loading indicator and shows no message, unlike the
        // session handler, which calls MyApp.onRequestFailed.
        MyApp.hideLoading();
    }

    final RegisterJinyinjyActivity activity;
}
