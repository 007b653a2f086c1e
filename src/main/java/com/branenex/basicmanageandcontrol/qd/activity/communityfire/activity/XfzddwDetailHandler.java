/*
 * Handles the reply to a detail fetch. It hides the loading indicator, parses the JSON and on
 * status 0 hands the obj object to fillDetail; a nonzero status only shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class XfzddwDetailHandler extends AsyncHttpResponseHandler {
	final XfzddwActivity xfzddwActivity;
	XfzddwDetailHandler(XfzddwActivity activity)
	{
		xfzddwActivity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte responseBody[])
	{
		MyApp.hideLoading();
        String response = new String(responseBody);
        // An empty body is reported as a server connection failure and returns before any parsing.
        if (response.equals("")){
        	ToastUtil.showToast("连接服务器失败");
        	return;
        }
        try{
             JSONObject result = new JSONObject(response);
             if (result.getInt("status") == 0){
            	 JSONObject j = result.getJSONObject("obj");
            	 xfzddwActivity.fillDetail(j);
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
		// On HTTP failure only the loading indicator is hidden, so the form keeps whatever it
		// showed before.
		MyApp.hideLoading();
	}
}
