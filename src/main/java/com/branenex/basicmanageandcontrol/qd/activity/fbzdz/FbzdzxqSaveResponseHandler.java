/*
 * Handles the reply to an operation request from FbzdzxqActivity. It hides the loading indicator,
 * parses the JSON body, shows the server's msg whatever the status, and closes the activity only
 * when status is 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 操作异步返回，成功后关闭页面
 *
 */
class FbzdzxqSaveResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final FbzdzxqActivity activity;
	
	FbzdzxqSaveResponseHandler(FbzdzxqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissLoading();
		String resultStr = new String(responseBody);
		if (resultStr.equals("")) {
			ToastUtil.showToast("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
		} else {
			JSONObject resultObj = null;
			try {
				resultObj = new JSONObject(resultStr);
				// Status 0 shows the msg and then finishes the activity; any other status shows it
				// and keeps the page open. A missing key ends in the parse-error toast.
				if(resultObj.getInt("status") == 0){
					ToastUtil.showToast(resultObj.getString("msg"));
					activity.finish();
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
		// On a transport failure only the loading indicator is hidden.
		MyApp.dismissLoading();
	}
	
	
}
