/*
 * Handles a JSON reply for the registration activity after hiding the loading indicator. Both
 * status branches toast the server's msg. Only status 0 then calls loadTradeDetail on the
 * activity, which keeps the activity open instead of closing it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ProceedResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final Register2shoujyActivity activity;
    ProceedResponseHandler(Register2shoujyActivity activity){
        this. activity = activity;
    }

    @Override
    public void onSuccess(int statusCode , org.apache.http.Header[] headers , byte[] body) {
        MyApp. dismissLoading();
        // The body is decoded with the platform default charset. An empty result is reported as a
        // connection failure and is not parsed.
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

            if (status == 0) {

                ToastUtil.showToast(resultJSONObject.getString( "msg"));
                // This runs after the toast and only on status 0. A non-zero status shows msg and
                // leaves the current detail as it is.
                activity.loadTradeDetail();
            }else {
                ToastUtil.showToast(resultJSONObject.getString( "msg"));
            }
        } catch (JSONException e) {

            e.printStackTrace();
            ToastUtil.showToast("json解析异常" );
            return ;
        }
    }

    @Override
    public void onFailure(int statusCode , org.apache.http.Header[] headers , byte[] body , Throwable e) {
        // A network failure only hides the loading indicator, and loadTradeDetail is not called.
        MyApp. dismissLoading();
    }
}
