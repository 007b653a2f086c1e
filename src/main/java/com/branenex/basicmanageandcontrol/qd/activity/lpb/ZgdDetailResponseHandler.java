/*
 * Parses the detail server response for ZgdDetailActivity and writes the result into that
 * activity's fields and views. On status 0 it shows the summary only when isDzbmQuery is set,
 * builds the unit buttons once, replaces the three floor lists, and refreshes the tabs and the
 * list. Any other status shows the server's msg text. The progress indicator is dismissed on both
 * success and failure, and failure shows nothing else.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ZgdDetailResponseHandler extends AsyncHttpResponseHandler {
	final ZgdDetailActivity activity;

	ZgdDetailResponseHandler(ZgdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String json = new String(responseBody);
		// An empty body is treated as a failed connection.
		if (json.equals("")) {
			ToastUtil.show("连接服务器失败");
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(json);
			int status = jsonObject.getInt("status");
			if (status == 0) {
				JSONObject obj = jsonObject.getJSONObject("obj");
				if (activity.isDzbmQuery) {
					activity.showSummary(obj);
				}
				Gson gson = new Gson();
				// Unit buttons are built only while no unit list is held, so later successful
				// responses keep the existing buttons and list.
				if (activity.lpbDyBeans == null || activity.lpbDyBeans.size() == 0) {
					activity.lpbDyBeans = gson.fromJson(obj.getString("dylist"), new ZgdDyListType(this).getType());
					activity.buildDyButtons(activity.lpbDyBeans);
				}
				activity.floorFws = gson.fromJson(obj.getString("dslclist"), new ZgdDslcListType(this).getType());
				activity.basementFws = gson.fromJson(obj.getString("dxlclist"), new ZgdDxlcListType(this).getType());
				activity.menTouFws = gson.fromJson(obj.getString("mtlclist"), new ZgdMtlcListType(this).getType());
				// updateTabVisibility must run before refreshList, because it chooses the type that
				// refreshList shows.
				activity.updateTabVisibility(activity.floorFws, activity.basementFws, activity.menTouFws);
				activity.refreshList();
			} else {
				ToastUtil.show(jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show("json解析异常");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissProgress();
	}
}
