/*
 * Handles a JSON reply for the registration activity. It hides the loading indicator, then parses
 * the body. Status 0 closes the activity without a message, and any other status toasts the
 * server's msg field. An empty body and unparsable JSON each end with their own toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CloseResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final Register2shoujyActivity activity;
    CloseResponseHandler(Register2shoujyActivity activity){
        this. activity = activity;
    }

    @Override
    public void onSuccess(int statusCode , org.apache.http.Header[] headers , byte[] body) {
        MyApp. dismissLoading();
        // The bytes are decoded with the platform default charset. An empty result is treated as a
        // failed connection and is never parsed.
        String result = new String(body);
        if(result.equals("" )){
            ToastUtil.showToast("连接服务器失败" );
            return ;

        }

        JSONObject resultJSONObject;

        try {
            //获取返回的json对象
            resultJSONObject = new JSONObject(result);
            //获取解析后返回的值鉴定状态
            int status = resultJSONObject.getInt("status");

            // No toast is shown on success, so the user only sees the screen close.
            if (status == 0) {

                activity.finish();
            }else {
                ToastUtil.showToast(resultJSONObject.getString( "msg"));
            }
        } catch (JSONException e) {

            // A missing status or msg field also lands here and shows the parse-error toast.
            e.printStackTrace();
            ToastUtil.showToast("json解析异常" );
            return ;
        }
    }

    @Override
    public void onFailure(int statusCode , org.apache.http.Header[] headers , byte[] body , Throwable e) {
        // On a network failure only the loading indicator is hidden, and no message reaches the
        // user.
        MyApp. dismissLoading();
    }
}
