/*
 * Handles the reply to a building detail request. On status 0 it turns the obj member into a
 * GcjzBean on the activity and passes the same JSON object to fillDetail; otherwise it shows the
 * server's msg. The progress dialog is dismissed on success and on failure.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.bean.GcjzBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**建筑物详情请求获取响应
* @ClassName: GcjzDetailHandler 
*/
class GcjzDetailHandler extends AsyncHttpResponseHandler{

	final GcjzActivity activity;
	GcjzDetailHandler(GcjzActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		// An empty body is reported as a failed connection. A body that is not JSON, or that has
		// no status, ends in the JSON parse error toast.
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject json = new JSONObject(response);
				if (json.getInt("status") == 0){								
					JSONObject obj = json.getJSONObject("obj");
					activity.gcjzBean = activity.gson.fromJson(obj.toString(),GcjzBean.class);
					activity.fillDetail(obj);					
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
