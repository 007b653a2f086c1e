/*
 * Handles the response to a detail request for DetaileJdwlyActivity. It hides the progress
 * indicator, parses the body as JSON and hands its "obj" object to initDate. An empty body, a
 * nonzero status or a parse error each end in a toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadJdwlyDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
    final DetaileJdwlyActivity activity;

    LoadJdwlyDetailResponseHandler(DetaileJdwlyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        // The indicator is hidden before any branch, so it is cleared on the empty-body,
        // nonzero-status and JSON-error paths too.
        MyApp.hideProgress();
        String res = new String(responseBody);
        if(res.equals(""))
        {
            ToastUtil.show("连接服务器失败");
        }
        else
        {
            try
            {
                JSONObject json = new JSONObject(res);
                // Status 0 passes "obj" to initDate. A missing or non-object "obj" throws and ends
                // in the catch below. Other statuses show "msg".
                if (json.getInt("status")==0)
                {
                    // 获取详情对象
                    JSONObject jsonArray = json.getJSONObject("obj");
                    // 绑定数据
                    activity.initDate(jsonArray);
                }
                else
                {
                    ToastUtil.show(json.getString("msg"));
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        // On failure only the progress indicator is hidden; no message is shown and no fields are
        // filled.
        MyApp.hideProgress();
    }
}
