/*
 * Receives the detail-load reply for RegisterSzqyActivity. On status 0, the JSON obj is mapped
 * into the activity's SzyBean through its Gson and also passed raw to fillDetail. That way the
 * bean and the displayed fields come from the same payload. Other statuses toast msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.bean.SzyBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

//加载详情回调
class DetailResponseHandler extends AsyncHttpResponseHandler {
	final RegisterSzqyActivity activity;
	DetailResponseHandler(RegisterSzqyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		MyApp.dismissProgress();
		String html = new String(binaryData);
		if (html.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			try {
				JSONObject json = new JSONObject(html);
				int status = json.getInt("status");
				if (status == 0) {
					JSONObject obj = json.getJSONObject("obj");
					// The bean is assigned first, so it is already in place when fillDetail is
					// called.
					activity.bean = activity.gson.fromJson(obj.toString(), SzyBean.class);
					activity.fillDetail(obj);
				} else {
					String msg = json.getString("msg");
					ToastUtil.showToast(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
			Throwable error) {
		MyApp.dismissProgress();
	}
}
