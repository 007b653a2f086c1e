/*
 * Handles the server reply after DetaileweixianActivity saves a company. It first hides the
 * loading indicator. A blank body shows a connection-failure toast. A body containing the
 * session-expired marker resets the saved login and sends the user to LoginActivity. Otherwise the
 * body is parsed as JSON: status 0 counts as success and closes the screen, and any other status
 * shows the server's "msg". Network failures are passed to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler extends AsyncHttpResponseHandler
{

    final DetaileweixianActivity detailActivity;

    RegisterResponseHandler(DetaileweixianActivity weixianActivity)
    {
        detailActivity = weixianActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes)
    {
        MyApp.dismissLoading();
        // The bytes are decoded with the platform default charset; an empty reply is treated as a
        // failed connection.
        String resultStr = new String(bytes);
        if (resultStr.equals(""))
        {
            ToastUtil.show("连接服务器失败");
            return;
        }

        // session expired: clear saved login and go back to the login screen
        if (resultStr.indexOf("会话失效") >= 0)
        {
            ToastUtil.show("长时间未操作，请重新登陆！");
            MyApp.put("password", "");
            MyApp.put("savepass", "no");
            MyApp.put("autologin", "no");
            // New HTTP clients replace the shared ones in MyApp, so later requests do not reuse
            // the expired session's client state.
            MyApp.httpClient = new AsyncHttpClient();
            MyApp.syncHttpClient = new SyncHttpClient();
            Intent intent = new Intent();
            intent.setClass(detailActivity, LoginActivity.class);
            detailActivity.startActivity(intent);
            detailActivity.finish();
        }
        // No return follows the session-expired branch, so the body is still parsed below; a
        // non-JSON body then ends in the JSON-error toast.
        try
        {
            JSONObject jObject = new JSONObject(resultStr);
            // On success, the company name typed into the name_qiye field (the same field
            // SubmitDetailFormListener requires as dwmc) is saved under "name", and
            // MainActivity.debugFlag is set before the screen closes.
            if (jObject.getInt("status") == 0)
            {
                MyApp.put("name", ((TextView) detailActivity.findViewById(R.id.name_qiye)).getText().toString());
                MainActivity.debugFlag = true;
                detailActivity.finish();
            }
            else
            {
                ToastUtil.show(jObject.getString("msg"));
            }
        }
        catch (JSONException ex1)
        {
            ex1.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable)
    {
        MyApp.onRequestFailed();
    }
}
