/*
 * Handles the reply to an action that changes the record in place. On status 0 it shows the server
 * message and calls loadDetail so the detail is requested again; otherwise it only shows the
 * message.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**操作成功后重新加载详情的响应
* @ClassName: GcjzReloadHandler 
*/
class GcjzReloadHandler extends AsyncHttpResponseHandler{

	final GcjzActivity activity;
	GcjzReloadHandler(GcjzActivity activity) {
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
				if (json.getInt("status") == 0){
					ToastUtil.show(json.getString("msg"));
					// Only the success path reloads, so a rejected action leaves the displayed
					// detail as it was.
					activity.loadDetail();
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
