/*
 * Handles the reply to saving the registration form and chains into attachment upload. On status 0
 * the record id returned in obj is stored on the activity, except when the page's type is bg, and
 * uploadAttachments then runs. Attachment upload therefore starts only after a successful save.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存信息返回数据处理
 */
class ApparatusSaveResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {


	final RegisterApparatusActivity activity;

	ApparatusSaveResponseHandler(RegisterApparatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgressDialog();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {

			try {
				JSONObject res = new JSONObject(result);
				if (res.getInt("status") == 0) {
					// When type is bg, the activity keeps its existing id and ignores the one
					// returned in obj.
					if (!activity.type.equals("bg"))
						activity.id = res.getString("obj");
					activity.uploadAttachments();
				}else{
					ToastUtil.showToast(res.getString("msg"));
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
