/*
 * Handles the server's JSON reply to a request from CancelRentalVehicleActivity. It hides the
 * loading indicator, then on status 0 shows the server's msg and closes the activity. Any other
 * status only shows msg, and an empty body or unparsable JSON shows an error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelRentalResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final CancelRentalVehicleActivity activity;
	CancelRentalResponseHandler(CancelRentalVehicleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		MyApp.dismissLoading();
		String new_ret = new String(body);
		if(new_ret.equals("")){
			ToastUtil.showToast("连接服务器失败");
		}else{
			try {
				JSONObject result = new JSONObject(new_ret);
				if(result.getInt("status")==0){
					ToastUtil.showToast(result.getString("msg"));
					// RESULT_OK is set before finish, so the screen that launched this activity
					// receives it in its result callback.
					activity.setResult(CancelRentalVehicleActivity.RESULT_OK);
					activity.finish();
				}else{
					ToastUtil.showToast(result.getString("msg"));
				}
			}catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		MyApp.dismissLoading();
	}

}
