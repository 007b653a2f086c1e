/*
 * Handles the reply to a detail load for the registration page. After the progress dialog is
 * hidden, the body is parsed as JSON. On status 0 the obj member is used twice: Gson turns it into
 * the activity's ApparatusBean, and the raw object goes to fillDetail to fill the screen. Any
 * other status shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.qd.bean.ApparatusBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载信息返回数据处理
 */
class ApparatusLoadResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {


	final RegisterApparatusActivity activity;

	ApparatusLoadResponseHandler(RegisterApparatusActivity activity) {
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
					JSONObject obj = res.getJSONObject("obj");
					// Replacing the bean here means a later submit edits and saves this loaded
					// record.
					activity.apparatusBean = activity.gson.fromJson(obj.toString(),ApparatusBean.class);
					activity.fillDetail(obj);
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
		MyApp.dismissProgressDialog();
	}
}
