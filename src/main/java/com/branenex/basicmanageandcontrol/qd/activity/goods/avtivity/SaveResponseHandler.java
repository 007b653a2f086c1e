/*
 * Continues the save flow after the form is posted. On status 0 it records the record id returned
 * in obj, unless type is "bg", and then starts uploadImages. Other statuses toast msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

//保存登记信息的回调
class SaveResponseHandler extends AsyncHttpResponseHandler {
	final RegisterSzqyActivity activity;
	SaveResponseHandler(RegisterSzqyActivity activity){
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
					// For type "bg" the activity's current id is kept; otherwise obj replaces it
					// before uploadImages runs, so the upload sees the returned id.
					if (!activity.type.equals("bg")) {
						activity.id = json.getString("obj");
					}
					activity.uploadImages();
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
		MyApp.onRequestFailed();
	}
}
