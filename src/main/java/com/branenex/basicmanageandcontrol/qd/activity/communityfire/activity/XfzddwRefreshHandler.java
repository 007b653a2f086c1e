/*
 * Handles replies whose success should reload the record. It hides the loading indicator, parses
 * the JSON and shows the server's msg for any parsed status, then calls fetchDetail only when
 * status is 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class XfzddwRefreshHandler extends AsyncHttpResponseHandler {
	final XfzddwActivity xfzddwActivity;
	XfzddwRefreshHandler(XfzddwActivity activity)
	{
		xfzddwActivity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte responseBody[])
	{
		MyApp.hideLoading();
        String response = new String(responseBody);
        if (response.equals("")){
        	ToastUtil.showToast("连接服务器失败");
        	return;
        }
        try{
             JSONObject result = new JSONObject(response);
             if (result.getInt("status") == 0){
            	 ToastUtil.showToast(result.getString("msg"));
            	 // fetchDetail runs after the toast; a nonzero status skips it and leaves the
            	 // shown data as it was.
            	 xfzddwActivity.fetchDetail();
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
		MyApp.hideLoading();
	}
}
