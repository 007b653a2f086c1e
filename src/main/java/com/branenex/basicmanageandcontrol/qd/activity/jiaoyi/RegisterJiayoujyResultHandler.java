/*
 * Handles a server reply for RegisterJiayoujyActivity. It hides the loading indicator and shows
 * the server's msg whenever the JSON parses. On status 0 it also calls the activity's loadDetail,
 * after the toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterJiayoujyResultHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
    RegisterJiayoujyResultHandler(RegisterJiayoujyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        MyApp.hideLoading();
        // An empty body counts as a failed connection; anything else must be JSON with an integer
        // status.
        String retStr = new String(responseBody);
        String msgStr = "";
        if(retStr.equals(""))
        {
            ToastUtil.showToast("连接服务器失败");
        } else
        {
            try
            {
                JSONObject resultJson = new JSONObject(retStr);
                int status = resultJson.getInt("status");
                // Status 0 reads msg before calling loadDetail. If msg is missing, JSONException
                // is thrown first, so loadDetail is skipped and the parse-error toast is shown
                // instead.
                if(status == 0)
                {
                    msgStr = resultJson.getString("msg");
                    ToastUtil.showToast(msgStr);
                    activity.loadDetail();
                } else
                {
                    msgStr = resultJson.getString("msg");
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

    /**
     * onFailure only hides the loading indicator and shows no message.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        MyApp.hideLoading();
    }

    final RegisterJiayoujyActivity activity;
}
