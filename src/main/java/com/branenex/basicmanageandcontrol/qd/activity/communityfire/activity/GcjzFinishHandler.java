/*
 * Handles the reply to an action whose success closes the screen. On status 0 it shows the server
 * message and finishes the activity; otherwise it only shows the message.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**操作成功后关闭页面的响应
* @ClassName: GcjzFinishHandler 
*/
class GcjzFinishHandler extends AsyncHttpResponseHandler{

	final GcjzActivity activity;
	GcjzFinishHandler(GcjzActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject json = new JSONObject(response);
				// Both outcomes show msg. The only difference is that status 0 also finishes the
				// activity.
				if (json.getInt("status") == 0){
					ToastUtil.show(json.getString("msg"));
					activity.finish();
				}
				else{
					ToastUtil.show(json.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		MyApp.dismissProgress();
	}

}
