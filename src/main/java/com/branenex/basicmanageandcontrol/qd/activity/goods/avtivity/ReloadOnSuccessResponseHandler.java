/*
 * Handles a JSON reply for RegisterGoodsActivity by hiding the loading indicator. On status 0 it
 * shows the server's msg and calls loadDetail so the form is fetched again. Other statuses only
 * show msg, and an empty body or bad JSON shows an error toast. In every case the activity stays
 * open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ReloadOnSuccessResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final RegisterGoodsActivity activity;
	ReloadOnSuccessResponseHandler(RegisterGoodsActivity activity){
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
					activity.loadDetail();//重新加载详情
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
