/*
 * HTTP response handler that hides the loading indicator and parses the reply as JSON. On status 0
 * it shows the server's msg and closes the activity; any other status shows msg and keeps the
 * activity open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TxryFinishHandler extends AsyncHttpResponseHandler {
	final TxryActivity txryActivity;
	TxryFinishHandler(TxryActivity activity)
	{
		txryActivity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte responseBody[])
	{
		MyApp.hideLoading();
        String response = new String(responseBody);
        // An empty body is treated as a connection failure, and nothing after this runs.
        if (response.equals("")){
        	ToastUtil.showToast("连接服务器失败");
        	return;
        }
        try{
             JSONObject result = new JSONObject(response);
             if (result.getInt("status") == 0){
            	 ToastUtil.showToast(result.getString("msg"));
            	 txryActivity.finish();
             }else{
            	 ToastUtil.showToast(result.getString("msg"));
             }
         }
         catch (JSONException e) {
        	 e.printStackTrace();
        	 ToastUtil.showToast("json解析异常");
         }
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte responseBody[], Throwable throwable) {
		// HTTP failures only hide the loading indicator; no message is shown to the user.
		MyApp.hideLoading();
	}
}
