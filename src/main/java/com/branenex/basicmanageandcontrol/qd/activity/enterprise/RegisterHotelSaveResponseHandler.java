/*
 * Handles the save reply in hotel registration and leads into the image upload. On status 0 the
 * obj string becomes relationId and uploadImages runs. Status 1 and every other status show msg.
 * An empty body, a missing field or bad JSON ends in a toast with no upload.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterHotelSaveResponseHandler extends AsyncHttpResponseHandler {

	final RegisterHotelActivity activity;
	RegisterHotelSaveResponseHandler(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		MyApp.dismissLoading();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.show("连接服务器失败");
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getInt("status") == 0) {
				// activity.type must be non-null here for equals. Both branches store obj into
				// relationId the same way.
				if (!activity.type.equals("bg")) {
					activity.relationId = jsonObject.getString("obj");
				} else {
					activity.relationId = jsonObject.getString("obj");
				}
				// The upload starts only after relationId has been stored.
				activity.uploadImages();
			} else if (jsonObject.getInt("status") == 1) {
				ToastUtil.show(jsonObject.getString("msg"));
			} else {
				ToastUtil.show(jsonObject.getString("msg"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show("json解析异常");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Unlike the detail handlers, this one routes failures through MyApp.onRequestFailed
		// rather than only dismissing the loader.
		MyApp.onRequestFailed();
	}

}
