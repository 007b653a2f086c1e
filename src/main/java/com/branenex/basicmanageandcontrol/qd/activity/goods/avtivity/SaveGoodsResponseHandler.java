/*
 * Handles the reply to a save from RegisterGoodsActivity and starts the next step. On status 0 it
 * calls uploadImages, so image upload begins only after the record is stored. Other statuses show
 * msg, empty bodies and bad JSON show error toasts, and network failures go to
 * MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveGoodsResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterGoodsActivity activity;
	SaveGoodsResponseHandler(RegisterGoodsActivity activity){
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
					// Unless type is "bg", obj holds the new record's id, which is stored in
					// activity.id before uploadImages runs. When type is "bg", the existing id is
					// kept.
					if(!activity.type.equals("bg")){
						activity.id = result.getString("obj");
					}
					activity.uploadImages();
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
