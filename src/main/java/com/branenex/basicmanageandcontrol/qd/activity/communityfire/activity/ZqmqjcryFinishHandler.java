/*
 * Handles the server reply to a ZqmqjcryActivity request. It parses a JSON envelope holding status
 * and msg, shows msg, and closes the activity only when status is 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ZqmqjcryFinishHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
    final ZqmqjcryActivity activity;

    ZqmqjcryFinishHandler(ZqmqjcryActivity zqmqjcryActivity)
    {
        super();
        activity = zqmqjcryActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte responseBody[])
    {
        // The progress dialog is dismissed at the start of both onSuccess and onFailure, so every
        // callback path clears it.
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        // An empty body is reported as a connection failure and returns here, before any parsing.
        if (response.equals(""))
        {
            ToastUtil.show("\u8FDE\u63A5\u670D\u52A1\u5668\u5931\u8D25");
            return;
        }
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            // getInt and getString throw JSONException when status or msg is missing or of the
            // wrong type, and the catch below handles it.
            if (jsonObject.getInt("status") == 0)
            {
                ToastUtil.show(jsonObject.getString("msg"));
                // Only status 0 closes the screen. Any other status leaves the user on it with the
                // server's message.
                activity.finish();
            } else
            {
                ToastUtil.show(jsonObject.getString("msg"));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            ToastUtil.show("json\u89E3\u6790\u5F02\u5E38");
        }
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable)
    {
        // A transport failure only dismisses the dialog, and no toast is shown.
        MyApp.dismissProgressDialog();
    }
}
