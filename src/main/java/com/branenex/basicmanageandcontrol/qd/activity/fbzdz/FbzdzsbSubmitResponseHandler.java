/*
 * Handles the server reply to the edit page's submit. On success it hides the loading indicator,
 * closes the activity when the JSON status is 0, and otherwise shows the server's msg as a toast.
 * Transport failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑页提交异步返回
 *
 */
class FbzdzsbSubmitResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final FbzdzsbActivity activity;
	
	FbzdzsbSubmitResponseHandler(FbzdzsbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissLoading();
		// The body is decoded with the platform default charset. An empty body gets its own toast
		// and is not parsed.
		String resultStr = new String(responseBody);
		if (resultStr.equals("")) {
			ToastUtil.showToast("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
		} else {
			JSONObject resultObj = null;
			try {
				resultObj = new JSONObject(resultStr);
				// A missing status or msg key throws JSONException, which ends in the parse-error
				// toast.
				if(resultObj.getInt("status") == 0){
					//保存成功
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
		MyApp.onRequestFailed();
	}
	
	
}
