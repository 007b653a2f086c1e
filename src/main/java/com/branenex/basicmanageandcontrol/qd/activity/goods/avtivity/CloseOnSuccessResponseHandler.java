/*
 * Handles a JSON reply for RegisterGoodsActivity and hides the loading indicator first. On status
 * 0 it shows the server's msg and closes the activity, and on any other status it only shows msg.
 * An empty body gives a connection-failure toast and a JSONException gives a parse-error toast;
 * both leave the activity open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CloseOnSuccessResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterGoodsActivity activity;
	CloseOnSuccessResponseHandler(RegisterGoodsActivity activity){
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
