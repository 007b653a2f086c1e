/*
 * Handles the reply to a detail request for DetaileXiaoyuanActivity. It hides the loading
 * indicator and decodes the body as text. It then parses the JSON and, when status is 0, passes
 * the obj member to the activity's fillDetailFields to fill the form; any other status shows the
 * server's msg text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadDetailResponseHandler2 extends AsyncHttpResponseHandler {

    final DetaileXiaoyuanActivity activity;

    LoadDetailResponseHandler2(DetaileXiaoyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.hideLoading();
        // The body is decoded with the platform default charset, and an empty body is treated as a
        // failed connection rather than parsed.
        String response=new String(responseBody);
        if(response.equals("")){
            ToastUtil.show("连接服务器失败");
        }else{
            try {
                JSONObject json=new JSONObject(response);
                int status=json.getInt("status");
                if(status==0){
                    JSONObject json2 = json.getJSONObject("obj");
                    // 填充详情字段
                    activity.fillDetailFields(json2);

                }else{
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only hides the loading indicator; the user gets no message.
        MyApp.hideLoading();
    }
}
