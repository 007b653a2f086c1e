/*
 * Handles the server reply to a delete request from RegisterJiayoujyActivity. Both callbacks
 * dismiss the progress dialog first. A JSON body with status 0 shows the server's msg and closes
 * the screen. Any other status only shows msg. An empty body shows a connection-failure toast, and
 * a body that cannot be parsed shows a parse-error toast. A network failure does nothing beyond
 * hiding the dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

//成功时提示消息并关闭页面
class DeleteResponseHandler extends AsyncHttpResponseHandler
{

    final RegisterJiayoujyActivity activity;

    DeleteResponseHandler(RegisterJiayoujyActivity registerJiayoujyActivity)
    {
        activity = registerJiayoujyActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[],
                                  byte[] res)
    {
        MyApp.dismissProgressDialog();
        // Bytes are decoded with the platform default charset.
        String response = new String(res);
        if (response.equals(""))
        {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try
        {
            JSONObject obj = new JSONObject(response);
            // A missing or non-numeric status throws JSONException, which lands in the parse-error
            // branch below.
            if (obj.getInt("status") == 0)
            {
                ToastUtil.show(obj.getString("msg"));
                // The screen closes only on status 0; on any other status it stays open with the
                // message shown.
                activity.finish();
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
