/*
 * Response handler that hides the progress indicator, parses the body as JSON and shows the
 * server's msg, reloading the company detail only when status is 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterBaoanResponseHandler2 extends AsyncHttpResponseHandler  {
	final RegisterBaoanActivity activity;
	
	RegisterBaoanResponseHandler2(RegisterBaoanActivity activity){
	this.activity=activity;
}
	
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			MyApp.dismissProgress();
			
			// The body is decoded with the platform default charset, and an empty body is reported
			// as a connection failure.
			String result = new String(responseBody);
			if(result.equals(""))
			{
				ToastUtil.show("连接服务器失败");
				return;
			}
			
			try {
				JSONObject object = new JSONObject(result);
				// A missing or non-numeric status throws JSONException, which leads to the
				// parse-error toast.
				int status = object.getInt("status");
				if(status==0)
				{
					ToastUtil.show(object.getString("msg"));
					activity.loadCompanyDetail();
				}
				else	
				{
					ToastUtil.show(object.getString("msg"));
				}
			
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			// On a network failure the handler only hides the progress indicator, with no toast
			// and no reload.
			MyApp.dismissProgress();
		}
	}
