package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** 提交完成后的回调 */
class RegisterguanzhidaojuFinishHandler extends AsyncHttpResponseHandler {
	/** 界面 */
	final RegisterguanzhidaojuActivity activity;
	
	RegisterguanzhidaojuFinishHandler(RegisterguanzhidaojuActivity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * On status 0 the screen closes. If openEmployeeList is set, it first flags the staff list to
	 * reload and opens it for relationId. Other statuses show msg and keep the screen open.
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			// json解析请求返回结果
			try {
				JSONObject jsonObject = new JSONObject(response);
				if (jsonObject.getInt("status") == 0) {
					// Every submit click sets this before validation.
					if(activity.openEmployeeList){
						YuangongListActivity.needReload=1;
						Intent intent=new Intent();
						intent.setClass(activity.context, YuangongListActivity.class);
						intent.putExtra("dwbm", activity.relationId);
						activity.startActivity(intent);
					}
					activity.finish();
				}  else {// 添加修改失败
					ToastUtil.showToast(jsonObject.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
	}
}
