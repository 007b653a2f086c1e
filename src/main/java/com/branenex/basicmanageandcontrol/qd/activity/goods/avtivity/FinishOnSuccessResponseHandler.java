/*
 * Handles a JSON reply for RegisterGoodsActivity. On status 0 it closes the activity without a
 * toast, on another status it shows the server's msg, and on an empty body or bad JSON it shows an
 * error toast. The loading indicator is hidden on success, while a network failure is passed to
 * MyApp.onRequestFailed instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishOnSuccessResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterGoodsActivity activity;
	FinishOnSuccessResponseHandler(RegisterGoodsActivity activity){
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
		MyApp.onRequestFailed();
	}

}
