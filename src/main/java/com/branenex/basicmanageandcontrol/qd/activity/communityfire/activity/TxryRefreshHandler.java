/*
 * Handles replies whose success should refresh the shown record. After hiding the loading
 * indicator it parses the JSON, shows the server's msg for any parsed status and, only on status
 * 0, calls loadDetail.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TxryRefreshHandler extends AsyncHttpResponseHandler {
	final TxryActivity txryActivity;
	TxryRefreshHandler(TxryActivity activity)
	{
		txryActivity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte responseBody[])
	{
		MyApp.hideLoading();
        String response = new String(responseBody);
        // An empty body counts as a failed connection and skips both the msg toast and the reload.
        if (response.equals("")){
        	ToastUtil.showToast("连接服务器失败");
        	return;
        }
        try{
             JSONObject result = new JSONObject(response);
             if (result.getInt("status") == 0){
            	 ToastUtil.showToast(result.getString("msg"));
                 txryActivity.loadDetail();
             }else{
            	 ToastUtil.showToast(result.getString("msg"));
             }
         }
         catch (JSONException e) {
        	 e.printStackTrace();
        	 // Malformed JSON or a missing status or msg field lands here, and no reload happens.
        	 ToastUtil.showToast("json解析异常");
         }
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte responseBody[], Throwable throwable) {
		MyApp.hideLoading();
	}
}
