/*
 * Handles the reply to a change request made by ZqmqjcryActivity. On status 0 it shows the message
 * and reloads through loadDetail; otherwise it only shows the message.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ZqmqjcryRefreshHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
    final ZqmqjcryActivity activity;

    ZqmqjcryRefreshHandler(ZqmqjcryActivity zqmqjcryActivity)
    {
        super();
        activity = zqmqjcryActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte responseBody[])
    {
        // The dialog is cleared before parsing, so it is already gone when loadDetail runs.
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        if (response.equals(""))
        {
            // An empty body is reported as a connection failure, and no reload happens.
            ToastUtil.show("\u8FDE\u63A5\u670D\u52A1\u5668\u5931\u8D25");
            return;
        }
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0)
            {
                ToastUtil.show(jsonObject.getString("msg"));
                // loadDetail runs only on status 0, after the toast, so a rejected change leaves
                // the form as it was.
                activity.loadDetail();
            } else
            {
                ToastUtil.show(jsonObject.getString("msg"));
            }
        }
        catch (JSONException e)
        {
            // A malformed reply prints the stack trace and shows a parse-error toast, and it skips
            // the reload.
            e.printStackTrace();
            ToastUtil.show("json\u89E3\u6790\u5F02\u5E38");
        }
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable)
    {
        // A transport failure only dismisses the dialog, with no toast and no reload.
        MyApp.dismissProgressDialog();
    }
}
