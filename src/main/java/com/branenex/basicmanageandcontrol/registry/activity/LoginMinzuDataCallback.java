/*
 * Fetches a list for LoginActivity and caches it. On status 0 the response's list array is saved
 * as JSON text under the key minzudatas through MyApp.saveString. A non-zero status shows the
 * server's msg, and an empty body or unparsable JSON shows a toast. A transport failure runs an
 * empty onFailure, so nothing is written in that case.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.util.Log;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoginMinzuDataCallback extends com.loopj.android.http.AsyncHttpResponseHandler
{
    final LoginActivity activity;

    LoginMinzuDataCallback(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {

        String response = new String(responseBody);
        Log.e("mesage", response);
        if (response.equals(""))
        {
            ToastUtil.showToast("连接服务器失败");
        }
        else
        {
            // 解析json
            try
            {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.getInt("status");

                if (status == 0)
                {

                    // getJSONArray throws when list is missing, which leads to the parse-error
                    // toast instead of storing anything.
                    JSONArray objectData = jsonObject
                        .getJSONArray("list");

                    // 将得到的民族名数据写入到Shared中进行存储

                    MyApp.saveString("minzudatas", objectData.toString());
                }
                else
                {

                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            }
            catch (JSONException e)
            {

                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }

        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
        byte[] responseBody,
        Throwable error)
    {
    }
}
