/*
 * Turns the server reply for DictionaryDialog into its items list and then triggers fillItems.
 * Both callbacks hide the progress bar first. A failure, an empty body, a non-zero status or a
 * JSON error each ends in a toast, with no rows added.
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

class DictionaryResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final DictionaryDialog dialog;

	DictionaryResponseHandler(DictionaryDialog dialog) {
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
		// Decoded with the platform default charset.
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
					// Assigned before the loop, so a JSONException part-way leaves a partly filled
					// list in dialog.items and fillItems is never called.
					dialog.items = new ArrayList<ContentValues>();
					for (int i = 0; i < listArray.length(); i++) {
						// Each element becomes {name, id}, read from fgsdzmc/fgsdzbm for the ssfgs
						// query and from paramValue/paramCode otherwise; a missing key throws
						// JSONException and shows the parse-error toast.
						ContentValues item = new ContentValues();
						//所属分公司接口返回字段和其他的不一致
						if (dialog.dropArgs[0].equals("ssfgs")) {
							item.put("name", listArray.getJSONObject(i).getString("fgsdzmc"));
							item.put("id", listArray.getJSONObject(i).getString("fgsdzbm"));
						}else {
							item.put("name", listArray.getJSONObject(i).getString("paramValue"));
							item.put("id", listArray.getJSONObject(i).getString("paramCode"));
						}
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
