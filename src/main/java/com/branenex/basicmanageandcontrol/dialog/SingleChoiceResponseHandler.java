/*
 * Turns the server reply for SingleChoiceDialog into its items list and then triggers fillItems; a
 * failure, a non-zero status or a JSON error ends in a toast with no rows added. loopj delivers
 * these callbacks on the looper of the thread that created the handler, which is the UI thread
 * here because loadData runs from onCreate.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.content.ContentValues;
import android.util.Log;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SingleChoiceResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final SingleChoiceDialog dialog;

	SingleChoiceResponseHandler(SingleChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		dialog.progressBar.setVisibility(View.GONE);
		ToastUtil.showToast("连接服务器失败");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		dialog.progressBar.setVisibility(View.GONE);
		// Bytes are decoded with the platform default charset. An empty body shows the
		// connection-failed toast.
		String weatherInfo = new String(responseBody);
		Log.e("mesage",weatherInfo);
		if (weatherInfo.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		}else {
			try {
				JSONObject jsStr = new JSONObject(weatherInfo);
				// Expects a top-level status of 0 and a list array; any other status shows the
				// server's msg string.
				if (jsStr.getInt("status") == 0) {
					JSONArray listArray = jsStr.getJSONArray("list");
					// Assigned before the loop, so a JSONException mid-loop leaves a partial list
					// in dialog.items and no rows are drawn.
					dialog.items = new ArrayList<ContentValues>();
					for (int i = 0; i < listArray.length(); i++) {
						ContentValues item = new ContentValues();
						// Each element maps paramValue to name and paramCode to id; a missing key
						// throws JSONException and shows the parse-error toast.
						item.put("name", listArray.getJSONObject(i).getString("paramValue"));
						item.put("id", listArray.getJSONObject(i).getString("paramCode"));
						dialog.items.add(item);
					}
					dialog.fillItems();
				}else {
					ToastUtil.showToast(jsStr.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}
}
