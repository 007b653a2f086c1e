/*
 * Handles a reply whose success ends this screen. After hiding the loading indicator and parsing
 * the JSON, status 0 finishes the activity, first opening XfzddwListActivity unless type is "bg";
 * any other status only shows msg and keeps the screen open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.XfzddwListActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class XfzddwListHandler extends AsyncHttpResponseHandler {
	final XfzddwActivity xfzddwActivity;
	XfzddwListHandler(XfzddwActivity activity)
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
            	// With type "bg" the activity just finishes and returns to whatever started it;
            	// any other type opens the list screen first, so after finish the user lands on
            	// that list.
            	if(!xfzddwActivity.type.equals("bg")){
            		Intent kzcjIntent = new Intent(xfzddwActivity.context, XfzddwListActivity.class);
            		xfzddwActivity.startActivity(kzcjIntent);
            	}
            	xfzddwActivity.finish();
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
