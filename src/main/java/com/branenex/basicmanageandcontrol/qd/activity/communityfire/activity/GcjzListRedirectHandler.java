/*
 * Handles the reply to a submission. On status 0 it opens the building list unless the activity
 * type is bg, then finishes the activity in either case. A non-zero status only shows the server
 * message.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.activity.kzcj.list.GcjzListActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**提交成功后返回列表的响应
* @ClassName: GcjzListRedirectHandler 
*/
class GcjzListRedirectHandler extends AsyncHttpResponseHandler{

	final GcjzActivity activity;
	GcjzListRedirectHandler(GcjzActivity activity) {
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
					// For type bg the screen just closes, which returns to the previous screen on
					// the back stack. Any other type starts a new GcjzListActivity first.
					if(!activity.type.equals("bg")){
						Intent intent = new Intent(activity.context, GcjzListActivity.class);
						activity.startActivity(intent);
					}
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
		// A failed request goes to MyApp.onRequestFailed, not to dismissProgress as in the success
		// path.
		MyApp.onRequestFailed();
	}

}
