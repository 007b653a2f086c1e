/*
 * Parses a parameter list from a JSON reply into the activity's kefuList. Each row becomes a
 * ContentValues with "name" taken from paramValue, plus paramCode and filter. A status of 0
 * replaces kefuList. An empty body, another status, a parse error or a request failure only shows
 * a toast and leaves kefuList as it was. No loading indicator is touched.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.ContentValues;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class ParamListResponseHandler extends AsyncHttpResponseHandler {
	final ChangSuoListActivity listActivity;

	ParamListResponseHandler(ChangSuoListActivity listActivity) {
		this.listActivity = listActivity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String json = new String(responseBody);
		if (json.equals("")) {
			ToastUtil.show("连接服务器失败");
		} else {
			try {
				JSONObject all = new JSONObject(json);
				int status = all.getInt("status");
				if (status == 0) {
					JSONArray list = all.getJSONArray("list");

					// A new list is assigned before the loop, so an empty array gives an empty
					// list. A JSONException partway through leaves only the rows added so far.
					listActivity.kefuList = new ArrayList<ContentValues>();
					for (int i = 0; i < list.length(); i++) {
						ContentValues item = new ContentValues();
						// The server's paramValue is stored under the key "name".
						item.put("name", list.getJSONObject(i).getString("paramValue"));
						item.put("paramCode", list.getJSONObject(i).getString("paramCode"));
						item.put("filter", list.getJSONObject(i).getString("filter"));
						listActivity.kefuList.add(item);
					}

				} else {
					ToastUtil.show(all.getString("msg"));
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
		ToastUtil.show("网络错误或服务器异常！");
	}

}
