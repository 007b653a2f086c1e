/*
 * Handles the reply to the detail request of FbzdzxqActivity. After hiding the loading indicator,
 * it parses the body as JSON and, when status is 0, passes the obj member to activity.fillDetail.
 * Any other status shows the server's msg as a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情异步返回
 *
 */
class FbzdzxqDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final FbzdzxqActivity activity;
	
	FbzdzxqDetailResponseHandler(FbzdzxqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissLoading();
		// An empty body gets a toast and is not parsed. A missing status, obj or msg key throws
		// JSONException, which ends in the parse-error toast.
		String resultStr = new String(responseBody);
		if (resultStr.equals("")) {
			ToastUtil.showToast("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
		} else {
			JSONObject resultObj = null;
			try {
				resultObj = new JSONObject(resultStr);
				if(resultObj.getInt("status") == 0){
					
					JSONObject obj = resultObj.getJSONObject("obj");
					activity.fillDetail(obj);
					
				}else{
					ToastUtil.showToast(resultObj.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json\u89e3\u6790\u5f02\u5e38");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		// On a transport failure only the loading indicator is hidden, and no toast is shown.
		MyApp.dismissLoading();
	}
	
	
}
