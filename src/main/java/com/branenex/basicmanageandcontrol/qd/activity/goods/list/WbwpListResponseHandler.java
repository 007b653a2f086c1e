/*
 * Handles the server reply for one page of the Wbwp list and writes it into the activity's shared
 * dataList, hasMore, adapter and listView. A JSON body with status 0 is turned into WbwpBean
 * objects by Gson. They are appended when refreshFlag is 0 and replace the old rows for any other
 * value. Empty bodies, a nonzero status, bad JSON and transport failures all end in stopLoading.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.WbwpBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WbwpListResponseHandler extends AsyncHttpResponseHandler {
	
	final WbwpListActivity activity;
	/**
	 * The page this request asked for. It is checked against the server's page count and against
	 * activity.currentPage when a load fails.
	 */
	private final int requestPage;

	WbwpListResponseHandler(WbwpListActivity activity, int requestPage) {
		this.activity = activity;
		this.requestPage = requestPage;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissLoading();
		String responseStr = new String(responseBody);
		// An empty body is handled like a lost connection: a toast and stopLoading, with no
		// parsing.
		if (responseStr.equals("")) {
			ToastUtil.showToast("连接服务器失败");
			stopLoading();
		} else {
			// Session expired: forget saved login and go back to the login screen
			if(responseStr.indexOf("会话失效")>=0){
				MyApp.saveSetting("password", "");
				MyApp.saveSetting("savepass", "no");
				MyApp.saveSetting("autologin", "no");
				MyApp.httpClient = new AsyncHttpClient();
				MyApp.syncHttpClient = new SyncHttpClient();
				Intent i = new Intent();
				i.setClass(activity, LoginActivity.class);
				activity.startActivity(i);
				activity.finish();
			}
			try {
				JSONObject responseObj = new JSONObject(responseStr);
				int status = responseObj.getInt("status");
				if (status == 0) {
					JSONArray list = responseObj.getJSONArray("list");
					// A nonzero refreshFlag marks a refresh, so this page replaces the old rows.
					if (activity.refreshFlag != 0) {
						if (activity.dataList.size() > 0) {
							activity.dataList.clear();
						}
					}
					// Example: with pageSize 10, a page of 4 rows sets hasMore false, and so does
					// page 3 when allPageNum is 3. This handler never sets it back to true.
					if (list.length() < activity.pageSize
							|| responseObj.getJSONObject("pageInfo")
									.getInt("allPageNum") == requestPage) {
						activity.hasMore = false;
					}
					Gson gson = new Gson();
					ArrayList<WbwpBean> data = gson.fromJson(
							list.toString(), new WbwpListTypeToken(this).getType());
					activity.dataList.addAll(data);
					if (activity.dataList.size() == 0) {
						ToastUtil.showToast(activity.getString(R.string.no_data));
					}
					// Only the indicator that started this load is stopped: the footer for load
					// more, the header for a refresh.
					if (activity.refreshFlag == 0) {
						activity.adapter.notifyDataSetChanged();
						activity.listView.stopLoadMore();
					} else {
						activity.adapter.notifyDataSetChanged();
						activity.listView.stopRefresh();
					}
				} else {
					String msg = responseObj.getString("msg");
					ToastUtil.showToast(msg);
					stopLoading();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
				stopLoading();
			}
		}
	}

	/**
	 * A failed request hides the loading dialog, reports the failure and ends the list's loading.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		MyApp.onRequestFailed();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		if (activity.refreshFlag == 0) {
			// Rolls back only while currentPage still equals this request's page, so a late
			// failure cannot undo a newer page. Example: a failed page 3 sets currentPage to 2.
			if (activity.currentPage == requestPage) {
				activity.currentPage--;
			}
			activity.listView.stopLoadMore();
		} else {
			activity.listView.stopRefresh();
		}
	}
}
