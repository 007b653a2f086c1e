/*
 * Handles a detail-query reply for RegisterJiayoujyActivity by passing the status-0 obj to
 * fillBasicFields. Any other status shows the server's msg. An empty body shows a
 * connection-failure toast, and an unparseable body shows a parse-error toast. Unlike
 * DetailLoadResponseHandler, it does not check for an expired session. Both callbacks dismiss the
 * progress dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

//查询详情后填充基本字段
class DetailResponseHandler3 extends AsyncHttpResponseHandler
{

    final RegisterJiayoujyActivity activity;

    DetailResponseHandler3(RegisterJiayoujyActivity registerJiayoujyActivity)
    {
        activity = registerJiayoujyActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[],
                                  byte[] res)
    {
        MyApp.dismissProgressDialog();
        String response = new String(res);
        if (response.equals(""))
        {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try
        {
            JSONObject obj = new JSONObject(response);
            if (obj.getInt("status") == 0)
            {
                // A missing or non-object obj throws JSONException here, so fillBasicFields is
                // skipped and the parse-error toast is shown.
                JSONObject json = obj.getJSONObject("obj");
                activity.fillBasicFields(json);

            }
            else
            {
                ToastUtil.show(obj.getString("msg"));
            }
        }
        catch (JSONException je)
        {
            je.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] res,
                  Throwable error)
    {
        MyApp.dismissProgressDialog();
    }
}
