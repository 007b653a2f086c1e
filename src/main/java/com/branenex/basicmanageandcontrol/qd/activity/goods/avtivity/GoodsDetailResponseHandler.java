/*
 * Receives a detail reply for RegisterGoodsActivity and hides the loading indicator. On status 0
 * it passes the nested obj JSON object to showDetail. A non-zero status shows msg, and an empty
 * body or malformed JSON shows an error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler{
	final RegisterGoodsActivity activity;
	GoodsDetailResponseHandler(RegisterGoodsActivity activity){
		this.activity =activity;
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
					// getJSONObject throws JSONException when obj is missing or is not an object,
					// so that case also ends in the parse-error toast below.
					JSONObject obj = result.getJSONObject("obj");
					activity.showDetail(obj);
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
